// Stand-in for the analytics SDK: app and device facts for the report header.
package sdk.analytics.stat.core.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class SdkUtil {
    private SdkUtil() {
    }

    static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null ? info.versionName : null;
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    // Running number of the reports built in this install.
    public static synchronized int getSdkIndex(Context context) {
        SharedPreferences prefs = Prefs.of(context);
        int index = prefs.getInt("idx", 0) + 1;
        prefs.edit().putInt("idx", index).apply();
        return index;
    }

    // 1 while the app has never been updated since it was installed, else 0.
    public static int getInstallState(Context context) {
        PackageInfo info = packageInfo(context);
        return info != null && info.firstInstallTime == info.lastUpdateTime ? 1 : 0;
    }

    // 1 when the device clock is before the app's install time (clearly wrong), else 0.
    public static int getDeviceTimeState(Context context, boolean refresh) {
        PackageInfo info = packageInfo(context);
        return info != null && System.currentTimeMillis() < info.firstInstallTime ? 1 : 0;
    }

    public static String getPlatform(Context context) {
        return "Android " + Build.VERSION.RELEASE;
    }

    // The network-time flag comes from the SDK's server config, which is not reachable.
    public static boolean isNctsEnabled(Context context) {
        return false;
    }
}
