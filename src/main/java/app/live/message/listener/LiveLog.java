/*
 * Static logging hook that forwards each call to the installed logger and silently drops calls
 * while none is set.
 */
package app.live.message.listener;

public class LiveLog {
    public interface Logger {
        void log(String tag, String msg, Object... args);
    }

    /**
     * Global; assigning null turns output off.
     */
    public static Logger logger;

    public static void log(String tag, String msg, Object... args) {
        if (logger != null) {
            logger.log(tag, msg, args);
        }
    }
}
