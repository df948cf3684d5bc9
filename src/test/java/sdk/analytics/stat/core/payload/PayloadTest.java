/*
 * Checks the JSON each analytics payload type writes, parsed back with org.json. The custom event
 * copies its id, splits the id's query into a kv object and takes the key from ReportConfig. Error
 * payloads include the throwable and the thread only when they are given, and the session payload
 * omits av when given nulls. The network detector writes a negative report index and its own
 * config key. BasePayload.mid is a static value that payloads write as mid.
 */
package sdk.analytics.stat.core.payload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.analytics.stat.core.ReportConfig;

@RunWith(RobolectricTestRunner.class)
public class PayloadTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void customEventCarriesItsIdPropertiesAndHeader() throws Exception {
        ReportConfig config = new ReportConfig();
        config.setKey("app-key");
        // The id keeps its whole query in ei, and the part after "?" is split on "&" and "=" into
        // kv: from=push and n=2.
        JSONObject json = new JSONObject(new CustomEventPayload(context, 7, "open?from=push&n=2", config).toJsonString());

        assertEquals("open?from=push&n=2", json.getString("ei"));
        assertEquals("push", json.getJSONObject("kv").getString("from"));
        assertEquals("2", json.getJSONObject("kv").getString("n"));
        assertEquals("app-key", json.getString("ky"));
        // si carries the second constructor argument, 7.
        assertEquals(7, json.getInt("si"));
        assertEquals("1.0", json.getString("av"));
        assertTrue(BasePayload.mid.length() > 1);
        assertEquals(BasePayload.mid, json.getString("mid"));
    }

    @Test
    public void eachReportTypeKeepsItsOwnFieldRules() throws Exception {
        // Given a throwable, ea holds the third argument, 2, and er holds the exception's text.
        JSONObject error = new JSONObject(new ErrorPayload(context, 1, 2, new IllegalStateException("boom"),
                Thread.currentThread(), null).toJsonString());
        assertTrue(error.getString("er").contains("IllegalStateException: boom"));
        assertEquals(2, error.getInt("ea"));
        assertEquals(Thread.currentThread().getName(), error.getString("tn"));

        JSONObject noThrowable = new JSONObject(new ErrorPayload(context, 1, 3, null, null).toJsonString());
        // Without a throwable, ea is 0 even though 3 was passed, and er and tn are left out.
        assertEquals(0, noThrowable.getInt("ea"));
        assertFalse(noThrowable.has("er") || noThrowable.has("tn"));
        assertFalse(new JSONObject(new SessionEnvPayload(context, 2, null, null).toJsonString()).has("av"));

        JSONObject detector = new JSONObject(new NetworkDetectorPayload(context).toJsonString());
        // idx holds the negated NETWORK_DETECTOR value.
        assertEquals(-ReportType.NETWORK_DETECTOR.getValue(), detector.getInt("idx"));
        // The detector writes the key of its own static config; no config is passed in.
        assertEquals(NetworkDetectorPayload.detectorConfig.getKey(), detector.getString("ky"));
    }
}
