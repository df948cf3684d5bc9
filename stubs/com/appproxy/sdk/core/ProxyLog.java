// Stand-in for the maker's app-proxy SDK logger: writes to android.util.Log under the tag "AppProxy".
package com.appproxy.sdk.core;

import android.util.Log;

public final class ProxyLog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final Logger logger = new Logger("AppProxy");

        public Logger getLogger() {
            return logger;
        }
    }

    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String msg) {
            Log.d(tag, msg);
        }

        public void info(String msg) {
            Log.i(tag, msg);
        }
    }
}
