/*
 * Drives ReYunAgent with event rules cached in MMKV under reyun_dn_cfg and reads each tracking
 * call back from logcat under the tag ReYunTracking. The first test runs offline. It checks that
 * the register rule reports once, that the second_pay rule reports from the second matching event
 * on, and that the buy channel later falls back to "default". The second test starts online with
 * sdkInitialized set and waits for the config fetch. It then goes offline and checks that the
 * cached rule still reports once.
 */
package com.brilavan.track.reyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brilavan.core.common.utils.MMKVUtils;
import com.brilavan.core.kinetic.api.CoreManager;
import com.brilavan.core.kinetic.common.param.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ReYunAgentTest {

    /**
     * Messages under ReYunTracking in order, without the init lines, so only register and event
     * reports are counted.
     */
    private static List<String> trackingCalls() {
        return ShadowLog.getLogsForTag("ReYunTracking").stream().map(item -> item.msg)
                .filter(msg -> !msg.startsWith("init")).collect(Collectors.toList());
    }

    @Test
    public void cachedRulesRegisterOnceReportFromTheSecondCountAndTheChannelFallsBackOffline() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Offline, so the agent keeps to its cached rules and never reaches the attribution server.
        ConnectivityManager network = (ConnectivityManager) CoreManager.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // Clears the buy channel, so the polling loop below starts from an empty value.
        CoreManager.getInstance().setBuyChannel("", "");
        // Two rules: signup maps to register with times 1, and pay_done maps to second_pay with
        // times 2.
        MMKVUtils.putString("reyun_dn_cfg", "[{\"event\":\"register\",\"action\":\"signup\",\"eventType\":4,\"times\":1,\"loop\":2},"
                + "{\"event\":\"second_pay\",\"action\":\"pay_done\",\"eventType\":4,\"times\":2,\"loop\":4}]");

        ReYunAgent agent = new ReYunAgent();
        agent.buyChannelRetries = 3; // three of its four attribution tries already spent
        assertTrue(agent.init(context));
        agent.trackEvent(context, "signup", null);
        agent.trackEvent(context, "signup", null);
        agent.trackEvent(context, "pay_done", null);
        // One call so far: the second signup added no register call, and the first pay_done is
        // below its times of 2, so it reports nothing.
        assertEquals(1, trackingCalls().size());
        agent.trackEvent(context, "pay_done", null);
        agent.trackEvent(context, "pay_done", null);

        List<String> calls = trackingCalls();
        assertEquals(3, calls.size());
        // The register call carries the device uuid from Utils.
        assertEquals("register " + Utils.get_uuid(), calls.get(0));
        // Reported with null params, as trackEvent was given null; the third pay_done logs the
        // identical line.
        assertEquals("event second_pay null", calls.get(1));
        assertEquals(calls.get(1), calls.get(2));

        // Polls for up to 750 × 20 ms = 15 s for the background attribution to set a channel,
        // stopping as soon as one is set.
        for (int i = 0; i < 750 && Utils.getBuyChannel().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("default", Utils.getBuyChannel());
    }

    @Test
    public void onlineWithoutABuyChannelTheCachedRulesAreLoadedOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CoreManager.getInstance().setBuyChannel("", "");
        MMKVUtils.putString("reyun_dn_cfg", "[{\"event\":\"bought\",\"action\":\"buy_done\",\"eventType\":4,\"times\":1,\"loop\":4}]");

        ReYunAgent agent = new ReYunAgent();
        agent.sdkInitialized = true; // so no attribution request is made
        assertTrue(agent.init(context));
        Thread.sleep(3500); // the config fetch waits twice for a buy channel
        ConnectivityManager network = (ConnectivityManager) CoreManager.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        // Now offline, buy_done still reports from the rule loaded earlier, and the single call
        // shows the rules were applied once.
        agent.trackEvent(context, "buy_done", null);
        assertEquals(1, trackingCalls().size());
        Thread.sleep(1600); // offline, the waiting fetch ends
    }
}
