// Stand-in for the maker's Kinetic config SDK: event reporting, written to the log instead of the
// maker's server.
package com.brilavan.core.kinetic.api;

import android.util.Log;

import java.util.Map;

public final class DNReport {
    private DNReport() {
    }

    public static void reportEvent(String event) {
        Log.i("DNReport", event);
    }

    public static void reportEvent(String event, Map<String, String> params) {
        Log.i("DNReport", event + " " + params);
    }
}
