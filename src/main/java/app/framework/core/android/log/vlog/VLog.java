package app.framework.core.android.log.vlog;

import android.util.Log;

/** Tagged logging over android.util.Log. */
public final class VLog {
    private VLog() {
    }

    public static ScopedLogger scoped(String tag) {
        return new ScopedLogger(tag);
    }

    public static final class ScopedLogger {
        private final String tag;

        ScopedLogger(String tag) {
            this.tag = tag;
        }

        public void e(String msg) {
            Log.e(tag, msg);
        }
    }
}
