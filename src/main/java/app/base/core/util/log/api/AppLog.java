package app.base.core.util.log.api;

import android.util.Log;

/** Logging into named channels over android.util.Log. */
public final class AppLog {
    private AppLog() {
    }

    public static Channel channel(String name) {
        return new Channel(name);
    }

    public static final class Channel {
        private final String name;

        Channel(String name) {
            this.name = name;
        }

        public void log(String msg) {
            Log.d(name, msg);
        }
    }
}
