// Stand-in for the analytics SDK: the user this device reports as.
package sdk.analytics.stat.core;

import android.content.Context;
import android.provider.Settings;

import sdk.analytics.stat.core.common.Prefs;
import sdk.analytics.stat.core.common.SdkUtil;
import sdk.analytics.stat.core.common.UserInfo;

public final class AppSettings {
    private static AppSettings instance;

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    // User type 0 is a new install, 1 a returning user.
    public UserInfo getUserInfo(Context context) {
        String clientId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new UserInfo(Prefs.id(context, "ui"), clientId, SdkUtil.getInstallState(context) == 1 ? 0 : 1);
    }
}
