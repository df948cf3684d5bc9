/*
 * Builds the network detection report. It is sent under the fixed detector key from a shared
 * config, with serial 0 and a negative index that the base class derives from its type. The app's
 * own key, still read from DeviceInfo, is sent separately as actky.
 */
package sdk.analytics.stat.core.payload;

import android.content.Context;

import sdk.analytics.stat.core.DeviceInfo;
import sdk.analytics.stat.core.ReportConfig;
import sdk.analytics.stat.core.common.JsonUtil;

import org.json.JSONObject;

public class NetworkDetectorPayload extends BasePayload {
	public static final ReportConfig detectorConfig = new ReportConfig();
	static{
		detectorConfig.setKey("YOUR_DETECTOR_APP_KEY");
	}
	public NetworkDetectorPayload(Context c) {
		super(c, 0, detectorConfig);
	}

	@Override
	public ReportType getReportType() {
		return ReportType.NETWORK_DETECTOR;
	}

	@Override
	public boolean appendFields(final JSONObject InJson) {
		JsonUtil.putString(InJson, "actky",
				DeviceInfo.getAppKey(appContext));
		return true;

	}
}
