package popup.task;

import sdk.log.core.VLog;

/**
 * The popup task queue; only its log is used so far.
 */
public final class TaskScheduler {
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    private final VLog.Scoped logger = VLog.scoped("PopupTask");

    public VLog.Scoped getLogger() {
        return logger;
    }
}
