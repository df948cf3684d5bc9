// Stand-in for the analytics SDK: the device and thread facts attached to session and error reports.
package sdk.analytics.stat.core.common;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionTracker {
    private final Context context;

    public SessionTracker(Context context) {
        this.context = context;
    }

    public void appendFields(JSONObject json, Thread thread) throws JSONException {
        json.put("md", Build.MODEL);
        json.put("os", Build.VERSION.SDK_INT);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        json.put("sr", dm.widthPixels + "*" + dm.heightPixels);
        if (thread != null) {
            json.put("tn", thread.getName());
        }
    }
}
