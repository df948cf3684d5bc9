package app.lockscreen.splash;

import android.util.Log;

/** Logger of the lock-screen features, over android.util.Log. */
public final class LockLog {
    public static final LockLog instance = new LockLog();

    private final Logger logger = new Logger("LockScreen");

    private LockLog() {
    }

    public static Logger defaultLogger() {
        return instance.logger;
    }

    public Logger lockLogger() {
        return logger;
    }

    public static final class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void d(String msg) {
            Log.d(tag, msg);
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }

        public void warn(String msg) {
            Log.w(tag, msg);
        }
    }
}
