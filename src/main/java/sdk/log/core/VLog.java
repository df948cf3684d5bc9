package sdk.log.core;

import android.util.Log;

public final class VLog {
    private VLog() {
    }

    public static Scoped scoped(String tag) {
        return new Scoped(tag);
    }

    /**
     * Writes to android.util.Log under one tag.
     */
    public static final class Scoped {
        public final String tag;

        public Scoped(String tag) {
            this.tag = tag;
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }

        public void error(String msg) {
            Log.e(tag, msg);
        }
    }
}
