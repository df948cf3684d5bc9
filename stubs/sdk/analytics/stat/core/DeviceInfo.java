// Stand-in for the analytics SDK: app key and channel from the manifest meta-data, ids kept by the SDK.
package sdk.analytics.stat.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import sdk.analytics.stat.core.common.Prefs;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(name) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppKey(Context context) {
        return metaData(context, "STAT_APPKEY");
    }

    public static String getChannel(Context context) {
        return metaData(context, "STAT_CHANNEL");
    }

    // Set by the app when it knows its user; null until then.
    public static String getClientUserId(Context context) {
        return Prefs.of(context).getString("cui", null);
    }

    public static String getMid(Context context) {
        return Prefs.id(context, "mid");
    }
}
