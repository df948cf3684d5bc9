/*
 * Builds the shared JSON body of an analytics report. The constructor resolves the key, channel,
 * app version, user info, index and a process-wide mid from device data and an optional
 * ReportConfig. fillJson writes these under short keys and then passes the same object to the
 * subclass's appendFields. Each subclass supplies getReportType, which sets the event type and the
 * index and decides whether version and channel are sent. toJsonString wraps fillJson to give the
 * string form.
 */
package sdk.analytics.stat.core.payload;

import android.content.Context;

import sdk.analytics.stat.core.AppSettings;
import sdk.analytics.stat.core.DeviceInfo;
import sdk.analytics.stat.core.ReportConfig;
import sdk.analytics.base.support.lang.text.StringUtil;
import sdk.analytics.stat.core.common.JsonUtil;
import sdk.analytics.stat.core.common.SdkUtil;
import sdk.analytics.stat.core.common.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePayload {

    public Context appContext;
    public String key = null;
    public UserInfo userInfo = null;
    public String clientUserId = null;
    public String channel = null;
    public String appVersion = null;
    /**
     * Seconds since the epoch, fixed when the payload is built rather than when it is sent.
     */
    public long timestamp;
    public boolean important = false;
    public int serial;
    public int index;

    /**
     * Shared by every payload in the process and filled by the first construction that finds it
     * empty.
     */
    public static String mid;
    public ReportConfig config = null;

    /*
     * 初始化data的公共字段, 此类不能新建实例
     */
    public BasePayload(Context c, int serialNumber, ReportConfig config) {
        // getReportType is called further down, before the subclass constructor body runs, so
        // overrides must return a constant without touching subclass fields.
        this.appContext = c;
        // Integer division drops the milliseconds, so 5,250 ms becomes 5.
        timestamp = System.currentTimeMillis() / 1000;

        serial = serialNumber;
        channel = DeviceInfo.getChannel(c);
        appVersion = SdkUtil.getAppVersion(c);
        key = DeviceInfo.getAppKey(c);

        // Values from DeviceInfo and SdkUtil are only defaults. A config replaces each one only
        // where it holds a non-empty value, and important stays false when there is no config.
        if (config != null) {
            this.config = config;
            if (SdkUtil.isNotEmpty(config.getKey())) {
                key = config.getKey();
            }

            if (SdkUtil.isNotEmpty(config.getChannel())) {
                channel = config.getChannel();
            }

            if (SdkUtil.isNotEmpty(config.getAppVersion())) {
                appVersion = config.getAppVersion();
            }

            important = config.isImportant();
        }

        // initialize user info
        clientUserId = DeviceInfo.getClientUserId(c);
        userInfo = AppSettings.getInstance(c).getUserInfo(c);

        // 网络探测数据使用负的类型值作为索引
        index = ReportType.NETWORK_DETECTOR != getReportType() ? SdkUtil
                .getSdkIndex(appContext) : -ReportType.NETWORK_DETECTOR
                .getValue();
        
        if (StringUtil.isEmpty(mid)) {

            String mtmp = DeviceInfo.getMid(appContext);
            // When the device gives no mid, "0" is stored instead; it is not empty, so later
            // payloads do not query the device again.
            mid = SdkUtil.isNotEmpty(mtmp) ? mtmp : "0";
        }

    }

    public long getTimestamp() {
        return timestamp;
    }

    public String toJsonString() {
        try {
            JSONObject dataJson = new JSONObject();
            // The boolean from fillJson is not checked, so if filling fails partway, the fields
            // written before the failure are still serialized.
            fillJson(dataJson);
            return dataJson.toString();
        } catch (Throwable e) {
        }

        // Reached only when building or serializing throws outside fillJson's own catch.
        return "";
    }

    public ReportConfig getConfig() {
        return config;
    }

    public boolean isImportant() {
        return important;
    }

    /*
     * 根据不同的data类型来填充具体的字段
     */
    public boolean fillJson(final JSONObject jsonObject) {
        // The common fields go in first, so appendFields runs last and can overwrite any of them.
        try {
            JsonUtil.putString(jsonObject, "ky", key);
            jsonObject.put("et", getReportType().getValue());

            if (userInfo != null) {
                jsonObject.put("ui", userInfo.getUserId());
                JsonUtil.putString(jsonObject, "mc", userInfo.getClientId());
                int userType = userInfo.getUserType();
                jsonObject.put("ut", userType);
                // ia is added only for user type 0 when the install state is 1.
                if (userType == 0
                        && SdkUtil.getInstallState(appContext) == 1) {
                    jsonObject.put("ia", 1);
                }
            }
            JsonUtil.putString(jsonObject, "cui", clientUserId);
            // Session environment reports leave out app version and channel.
            if (getReportType() != ReportType.SESSION_ENV) {
                JsonUtil.putString(jsonObject, "av", appVersion);
                JsonUtil.putString(jsonObject, "ch", channel);
            }

            if (important) {
                jsonObject.put("impt", 1);
            }

            JsonUtil.putString(jsonObject, "mid", mid);
            jsonObject.put("cch", "wxop");
			jsonObject.put("idx", index);
            jsonObject.put("si", serial);
            jsonObject.put("ts", timestamp);

            jsonObject.put("dts",
                    SdkUtil.getDeviceTimeState(appContext, false));

            // The result is whatever the subclass returns; a throwable here or earlier gives false
            // instead.
            return appendFields(jsonObject);

        } catch (Throwable t) {

            return false;
        }
    }

    abstract public ReportType getReportType();

    public Context getAppContext() {

        return appContext;
    }

    abstract public boolean appendFields(JSONObject jsonObject)
            throws JSONException;
}
