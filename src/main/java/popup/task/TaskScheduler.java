package popup.task;

import app.core.log.AppLog;

/**
 * The popup task queue; only its log is used so far.
 */
public final class TaskScheduler {
    /**
     * One shared instance, so every caller logs under the "PopupTask" tag.
     */
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    private final AppLog.Tagged logger = AppLog.tag("PopupTask");

    public AppLog.Tagged getLogger() {
        return logger;
    }
}
