/*
 * Reports a custom event. The id and an optional duration go under ei and du. The event's
 * parameters go either as a kv object, after properties parsed from the event id are merged in, or
 * as an ar array. The EventData is created holding only the id, so callers fill its jsonObject or
 * jsonArray before serialization.
 */
package sdk.analytics.stat.core.payload;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import sdk.analytics.stat.core.EventUtil;
import sdk.analytics.stat.core.ReportConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomEventPayload extends BasePayload {

    public EventData customData;
    /**
     * -1 marks that no duration was set; only values above zero are sent.
     */
    public long duration = -1;

    public CustomEventPayload(Context context, int serialNumber,
            String eventId, ReportConfig config) {
        super(context, serialNumber, config);
        customData = new EventData();
        customData.eventId = eventId;
    }

    /*
     * 将从eventId中解析出的属性合并到jsonObject中
     */
    public final void mergeProperties() {

        // 合并属性名和属性值
        String eventId = customData.eventId;
        if (null != eventId) {

            Properties exInfo = EventUtil.parseProperties(eventId);
            if (exInfo != null && exInfo.size() > 0) {
                // A non-empty existing object keeps its entries and also receives the parsed ones,
                // and a key with the same name takes the parsed value. Otherwise the object is
                // replaced by one built from the parsed properties alone.
                if (null != customData.jsonObject
                        && customData.jsonObject.length() != 0) {

                    Iterator iter = exInfo.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
                        try {
                            customData.jsonObject.put(entry.getKey().toString(), entry.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                } else {
                    customData.jsonObject = new JSONObject(exInfo);
                }
            }
        }
    }

    @Override
    public ReportType getReportType() {
        return ReportType.CUSTOM;
    }

    @Override
    public boolean appendFields(final JSONObject InJson) throws JSONException {

        InJson.put("ei", customData.eventId);
        if (duration > 0) {
            InJson.put("du", duration);
        }

        Object param = null;
        if (null == customData.jsonArray) {
            // Runs on every serialization and writes the same keys again each time. If jsonObject
            // is still null and nothing was parsed, org.json drops kv because its value is null.
            mergeProperties();
            param = customData.jsonObject;
            InJson.put("kv", param);
        } else {
            // When an array is set, parsed properties are not merged and kv is not written.
            param = customData.jsonArray;
            InJson.put("ar", param);
        }
        return true;
    }

    public EventData getCustomData() {
        return customData;
    }
}
