package com.ads.api.base.log;

import android.util.Log;

/** Debug log of the ad layer. */
public final class AdLogger {
    public static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
    }

    public void log(String tag, String msg, Throwable tr) {
        if (tr == null) {
            Log.d(tag, msg);
        } else {
            Log.d(tag, msg, tr);
        }
    }

    /** Bit 4 of mask gives tr its default, null. */
    public static void log$default(AdLogger self, String tag, String msg, Throwable tr, int mask, Object marker) {
        // tr is the third parameter, hence bit 4. Mask 4 logs without a throwable even when tr is
        // passed.
        self.log(tag, msg, (mask & 4) != 0 ? null : tr);
    }
}
