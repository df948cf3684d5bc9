/*
 * Checks that configs reach the app's holders through the config SDK, loaded by the real start
 * flow, by postInit, or from a one-entry asset APK that a test writes. Before each test
 * ConfigCenter and both Settings loader stacks are nulled, so a fresh publish shows as a non-null
 * result. After each test postInit loads the configs again, so the holders do not stay empty.
 * Parsing runs off the main thread and results are published on it, so results are read through
 * polling that idles the main looper.
 */
package app.shared.sdk.core;

import static app.startup.flow.AppDriver.answerAgreement;
import static app.startup.flow.AppDriver.answerPermissions;
import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.launch;
import static app.startup.flow.AppDriver.loggedStartingWith;
import static app.startup.flow.AppDriver.ownAssets;
import static app.startup.flow.AppDriver.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import app.sdk.api.core.ad.model.position.AdData;
import app.sdk.api.core.ad.model.position.AdDataList;
import app.sdk.api.core.ad.model.xyx.XyxInfo;
import app.sdk.api.result.ApiResult;
import app.kits.config.RemoteConfig;
import app.settings.Settings;
import app.shared.sdk.core.config.ConfigCenter;
import app.startup.flow.AppDriver.AssetsApp;
import app.startup.flow.StartupActivity;
import common.collect.ScopeStack;
import kits.newtab.TabsHelper;

/** The shipped configs reach the app's holders through the config SDK that the start flow starts. */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapTest {

    @Before
    public void clearResults() {
        ConfigCenter.INSTANCE.update(null);
        Settings.getInstance().getPendingLoaders().onResult(null);
        Settings.getInstance().getLoaders().onResult(null);
    }

    @After
    public void reloadShippedConfigs() {
        SdkBootstrap.INSTANCE.postInit();
    }

    /** ConfigHelper parses off the main thread and publishes on it. */
    private static ApiResult<?> awaitResult(ScopeStack<?> stack) throws InterruptedException {
        // Returns whatever result is set when polling ends; poll's true or false is not checked
        // here.
        poll(() -> stack.getResult() != null, 5_000);
        return stack.getResult();
    }

    /** Loads the configs from the test's own asset: the config SDK gets a context holding only it. */
    private static void loadOwnAsset(String name, String content) throws Exception {
        // The AssetsApp holds only kinetic/name, so any other config the SDK looks for is not in
        // its assets.
        SdkBootstrap.getKinetic().init(new AssetsApp(ownAssets(name, content)));
        // Idling runs the main-thread part of the load before the caller reads the log or the
        // holders.
        idle();
    }

    @Test
    public void startLoadsAllFourConfigsAndPublishesTheShippedOnes() throws Exception {
        StartupActivity activity = launch(null);
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        // Granting in the shadow as well lets the flow see the permissions as held.
        answerPermissions(activity, PackageManager.PERMISSION_GRANTED, true);

        assertTrue(loggedStartingWith("config: app.shared.sdk.core.config.ConfigCenter$StartupConfig"));
        // Each of the four config types must have logged a SUCCESS load.
        for (String type : new String[]{"MM", "AD", "XYX", "GAME"}) {
            assertTrue(type, loggedStartingWith("setCfgLoadCallBack type:CTYPE_" + type + " result:SUCCESS"));
        }
        AdDataList positions = (AdDataList) awaitResult(Settings.getInstance().getPendingLoaders()).getData();
        // List equality checks both positions and their order.
        assertEquals(Arrays.asList(new AdData("splash", "splash", "GDT"), new AdData("native", "native", "headline")),
                positions.getList());
        XyxInfo xyx = (XyxInfo) awaitResult(Settings.getInstance().getLoaders()).getData();
        assertEquals("幸运抽奖", xyx.getPop().get(0).getTitle());
        assertEquals(2, xyx.getVideo().get(0).getType());

        // The splash asked the ad SDK for the splash position; the widget tools follow the shipped "1".
        assertTrue(loggedStartingWith("no splash ad: no ad network: splash"));
        assertTrue(loggedStartingWith("no widget tools page"));
        assertFalse(loggedStartingWith("widget tools with default status"));
        // The agreement source follows the shipped value.
        assertEquals("1", SdkBootstrap.getKinetic().getAgreementSource().loadAgreement());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void brokenConfigFailsAndKeepsTheEarlierResult() throws Exception {
        // postInit first gives a known successful result to compare against.
        SdkBootstrap.INSTANCE.postInit();
        ApiResult<?> earlier = awaitResult(Settings.getInstance().getPendingLoaders());
        assertTrue(earlier.isSuccess());

        // The element is cut off, so parsing fails.
        loadOwnAsset("ad.xml", "<config><position name=\"splash\"");

        assertTrue(loggedStartingWith("setCfgLoadCallBack type:CTYPE_AD result:FAIL_CONFIG_ERROR"));
        // assertSame proves the failed load left the very same result object in the holder.
        assertSame(earlier, Settings.getInstance().getPendingLoaders().getResult());
        // The ad config still holds the two shipped positions from the earlier load.
        assertEquals(2, SdkBootstrap.getKinetic().getAdConfig2().getPositions().size());
    }

    @Test
    public void restrictedModelHidesWidgetToolsWithoutAStatus() throws Exception {
        // An empty status sends the decision to the device checks, and restricted_models lists
        // models separated by a comma and space.
        loadOwnAsset("mm.json", "{\"widget_tool_status\":\"\",\"restricted_models\":\"A1, B2\"}");
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).create().get();

        // "B2" is in the list, so widget tools are not needed.
        ShadowBuild.setModel("B2");
        ShadowLog.clear();
        activity.showWidgetToolsIfNeeded();
        assertTrue(loggedStartingWith("no need widget tools"));

        // "B" is only a prefix of "B2" and is not matched, so the page is allowed and the flow
        // reaches "no widget tools page".
        ShadowBuild.setModel("B");
        ShadowLog.clear();
        activity.showWidgetToolsIfNeeded();
        assertTrue(loggedStartingWith("no widget tools page"));
    }

    @Test
    public void auditFlagAndTabsReachTheTabKey() throws Exception {
        SdkBootstrap.INSTANCE.postInit();
        idle();
        // Both tab descriptions followed by the audit flag, which is false for the shipped config.
        assertEquals("Tab(type=4, legacyFeed=null)Tab(type=3, legacyFeed=null)false", TabsHelper.INSTANCE.describeCurrentTab());
        assertTrue(RemoteConfig.INSTANCE.current().newsFeed().isNormalFeed());

        // tabs is a JSON string inside JSON, hence the double escaping; one tab of type 4 with
        // audit "1" gives one tab and true.
        loadOwnAsset("mm.json", "{\"audit\":\"1\",\"tabs\":\"{\\\"tabA\\\":{\\\"type\\\":\\\"4\\\"}}\"}");
        assertEquals("Tab(type=4, legacyFeed=null)true", TabsHelper.INSTANCE.describeCurrentTab());
    }
}
