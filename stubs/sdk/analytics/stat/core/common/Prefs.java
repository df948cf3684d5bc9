// Stand-in for the analytics SDK: its own small store of device and user ids.
package sdk.analytics.stat.core.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Prefs {
    private Prefs() {
    }

    public static SharedPreferences of(Context context) {
        return context.getSharedPreferences("sdk_analytics", Context.MODE_PRIVATE);
    }

    // The value stored under key, created as a random id on first use.
    public static synchronized String id(Context context, String key) {
        SharedPreferences prefs = of(context);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
