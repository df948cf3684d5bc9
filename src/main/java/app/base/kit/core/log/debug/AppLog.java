package app.base.kit.core.log.debug;

import android.util.Log;

/** Debug logging over android.util.Log. */
public final class AppLog {
    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
