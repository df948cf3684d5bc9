// Stand-in for the ReYun (TrackingIO) attribution SDK: records each call in logcat instead of sending it to ReYun.
package com.reyun.tracking.sdk;

import android.app.Application;
import android.util.Log;

import java.util.Map;

public final class Tracking {
    private static final String TAG = "ReYunTracking";
    private static boolean debug;

    private Tracking() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void initWithKeyAndChannelId(Application application, String key, String channelId) {
        log("init appKey=" + key + " channel=" + channelId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        log("register " + accountId);
    }

    public static void setEvent(String event, Map<String, String> params) {
        log("event " + event + " " + params);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
        log("payment " + transactionId + " " + paymentType + " " + currencyType + " " + amount);
    }

    public static void exitSdk() {
        log("exit");
    }

    private static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        } else {
            Log.i(TAG, msg);
        }
    }
}
