/*
 * Reports network monitoring data: platform, carrier name and SIM provider, sent as op, cn and sp.
 * The platform is looked up once and cached in a static field for all instances. The carrier name
 * is read at construction. The SIM provider stays null unless setSimProvider is called before
 * serialization.
 */
package sdk.analytics.stat.core.payload;

import android.content.Context;

import sdk.analytics.stat.core.ConfigManager;
import sdk.analytics.stat.core.ReportConfig;
import sdk.analytics.stat.core.common.JsonUtil;
import sdk.analytics.stat.core.common.SdkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkMonitorPayload extends BasePayload {
	public static String platform;
	public String carrierName = null;
	public String simProvider = null;

	public NetworkMonitorPayload(Context c, int serialNumber,
			ReportConfig reportConfig) {
		super(c, serialNumber, reportConfig);
		carrierName = ConfigManager.getInstance(c).getCarrierName();

		if (null == platform) {
			platform = SdkUtil.getPlatform(c);
		}
	}

	@Override
	public ReportType getReportType() {
		return ReportType.NETWORK_MONITOR;
	}

	@Override
	public boolean appendFields(final JSONObject InJson)
			throws JSONException {
		JsonUtil.putString(InJson, "op", platform);
		JsonUtil.putString(InJson, "cn", carrierName);
		// Written with a plain put, so a null provider leaves sp out.
		InJson.put("sp", simProvider);
		return true;
	}

	public void setSimProvider(String simProvider) {
		this.simProvider = simProvider;
	}

}
