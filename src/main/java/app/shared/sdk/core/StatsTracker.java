package app.shared.sdk.core;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The one analytics facade of the app: every event goes to the SDK facade's event reporter, which
 * sends it to the maker's DNReport. Kotlin calls StatsTracker.track(...); Java reaches the same
 * methods through INSTANCE or Companion.
 */
public final class StatsTracker {
    public static final StatsTracker INSTANCE = new StatsTracker();
    public static final Companion Companion = new Companion();
    private static final String TAG = "StatsTracker";

    private StatsTracker() {
    }

    /**
     * Logged before reporting, so the event shows in logcat even if the reporter call throws.
     */
    public static void track(String event) {
        Log.d(TAG, event);
        SdkBootstrap.getKinetic().getEventReporter().reportEvent(event);
    }

    /** Sends each bundle value as its string form. */
    public static void trackWithParams(String event, Bundle params) {
        // A null bundle throws here. A null value is sent as "null", and an int 3 as "3".
        HashMap<String, String> map = new HashMap<String, String>();
        for (String key : params.keySet()) {
            map.put(key, String.valueOf(params.get(key)));
        }
        trackMap(event, map);
    }

    public void trackEvent(String event) {
        track(event);
    }

    /** The map is copied, so the caller may clear it afterwards. */
    public void trackEventWithParams(String event, Map<String, String> params) {
        trackMap(event, new HashMap<String, String>(params));
    }

    private static void trackMap(String event, Map<String, String> params) {
        Log.d(TAG, event + " " + params);
        SdkBootstrap.getKinetic().getEventReporter().reportEventWithParams(event, params);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Same as track, for Java callers going through Companion.
         */
        public void onEvent(String event) {
            track(event);
        }
    }
}
