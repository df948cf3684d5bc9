// Stand-in for the analytics SDK: JSON helpers.
package sdk.analytics.stat.core.common;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    private JsonUtil() {
    }

    // Null or empty values are left out.
    public static void putString(JSONObject json, String key, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
