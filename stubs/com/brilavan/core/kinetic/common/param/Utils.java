// Stand-in for the maker's Kinetic config SDK: app and device parameters. Ids come from the app's
// manifest meta-data (DN_APPID, DN_APPKEY, DN_PRJID, DN_CHANNEL, DN_LSN, DN_C_LSN); IMEI and OAID
// are not readable here and stay empty.
package com.brilavan.core.kinetic.common.param;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.brilavan.core.common.utils.CommonUtils;
import com.brilavan.core.kinetic.api.CoreManager;

import java.util.UUID;

public final class Utils {
    private Utils() {
    }

    private static Context context() {
        return CoreManager.getInstance().getContext();
    }

    private static String meta(String key) {
        String value = CommonUtils.getMetaData(context(), key);
        return value != null ? value : "";
    }

    public static String get_appid() {
        return meta("DN_APPID");
    }

    public static String get_appkey() {
        return meta("DN_APPKEY");
    }

    public static String get_prjid() {
        return meta("DN_PRJID");
    }

    public static String get_lsn() {
        return meta("DN_LSN");
    }

    public static String get_c_lsn() {
        return meta("DN_C_LSN");
    }

    public static String getChannel() {
        return meta("DN_CHANNEL");
    }

    public static String getSubChannel() {
        return getChannel();
    }

    public static String getBuyChannel() {
        return CoreManager.getInstance().getBuyChannel();
    }

    public static String getBuyChannel2() {
        return CoreManager.getInstance().getBuyChannel2();
    }

    public static String get_appname() {
        Context ctx = context();
        return ctx == null ? "" : String.valueOf(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()));
    }

    public static String get_app_ver() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        try {
            String name = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    public static String get_imei() {
        return "";
    }

    public static String get_fixImei() {
        return "";
    }

    public static String get_oaid() {
        return "";
    }

    public static String get_androidid() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** A random id made on first use and kept in the app's preferences. */
    public static synchronized String get_uuid() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        SharedPreferences prefs = ctx.getSharedPreferences("kinetic", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }

    /** 0 when offline, 1 when a network is connected. */
    public static int get_net_state() {
        Context ctx = context();
        if (ctx == null) {
            return 0;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() ? 1 : 0;
    }
}
