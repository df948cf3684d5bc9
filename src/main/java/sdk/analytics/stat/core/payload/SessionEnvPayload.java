/*
 * Reports the session environment: user type, an optional remote config object, an ncts flag when
 * it is enabled, and the fields SessionTracker appends with no thread. The base class skips av and
 * ch for this type, so these fields plus the common ones make up the whole report.
 */
package sdk.analytics.stat.core.payload;

import android.content.Context;

import sdk.analytics.stat.core.ReportConfig;
import sdk.analytics.stat.core.common.SdkUtil;
import sdk.analytics.stat.core.common.SessionTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionEnvPayload extends BasePayload {

    public SessionTracker sessionTracker;
    public JSONObject remoteConfig = null;

    public SessionEnvPayload(Context c, int serialNumber,
            JSONObject remoteConfig, ReportConfig config) {
        super(c, serialNumber, config);
        sessionTracker = new SessionTracker(c);
        this.remoteConfig = remoteConfig;
    }

    @Override
    public ReportType getReportType() {
        return ReportType.SESSION_ENV;
    }

    @Override
    public boolean appendFields(final JSONObject InJson) throws JSONException {
        if (userInfo != null) {
            // Writes again the ut value the base class already set from the same userInfo.
            InJson.put("ut", userInfo.getUserType());
        }
        if (remoteConfig != null) {
            InJson.put("cfg", remoteConfig);
        }

        // ncts is only ever sent as 1; when disabled it is left out rather than sent as 0.
        if (SdkUtil.isNctsEnabled(appContext)) {
            InJson.put("ncts", 1);
        }
        sessionTracker.appendFields(InJson, null);

        return true;
    }
}
