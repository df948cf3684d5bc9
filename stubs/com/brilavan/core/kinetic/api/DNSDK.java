// Stand-in for the maker's Kinetic config SDK: the entry points. init keeps the context and loads
// every config through CoreManager, which reports each one to the registered callback.
package com.brilavan.core.kinetic.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class DNSDK {
    private static volatile DNConfig config;

    private DNSDK() {
    }

    public static void applicationAttachBaseContext(Application application, Context base) {
        CoreManager.getInstance().attachApplication(application);
    }

    public static void applicationOnCreate(Application application) {
        CoreManager.getInstance().attachApplication(application);
    }

    public static void init(Context context, DNConfig dnConfig) {
        config = dnConfig;
        CoreManager manager = CoreManager.getInstance();
        manager.attach(context);
        for (Constant.CFGTYPE type : Constant.CFGTYPE.values()) {
            manager.load(type);
        }
    }

    public static void activityOnCreate(Activity activity) {
        log("activityOnCreate " + activity);
    }

    public static void activityOnResume(Activity activity) {
        log("activityOnResume " + activity);
    }

    public static void activityOnPause(Activity activity) {
        log("activityOnPause " + activity);
    }

    private static void log(String msg) {
        DNConfig c = config;
        if (c != null && c.logEnabled) {
            Log.d("DNSDK", msg);
        }
    }
}
