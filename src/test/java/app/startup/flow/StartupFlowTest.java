/*
 * Drives the launcher page through the agreement and permission steps and checks where the flow
 * goes. It covers the main page with its tabs, closing on a declined agreement, skipping the
 * wallpaper step from saved state, the widget-tools decision for each configured status, and a tab
 * hidden by its state. ConfigCenter and TabManager are process-wide singletons, so the after step
 * clears the config and sets a tab state back to 0. Decisions are read from exact log lines, with
 * ShadowLog cleared before each case.
 */
package app.startup.flow;

import static app.startup.flow.AppDriver.answerAgreement;
import static app.startup.flow.AppDriver.answerPermissions;
import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.launch;
import static app.startup.flow.AppDriver.logged;
import static app.startup.flow.AppDriver.tabTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.base.ui.main.MainActivity;
import app.base.ui.main.tab.TabManager;
import app.home.nav.tab.WifiTab;
import app.shared.sdk.core.config.ConfigCenter;
import cn.glhandroiddwn.ujctsoptic.fld.R;

@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {

    @After
    public void resetSharedState() {
        ConfigCenter.INSTANCE.update(null);
        TabManager.Companion.getInstance().setTabState(100, 0);
    }

    @Test
    public void appStartsAndReachesMainPageWithVisibleTabs() {
        StartupActivity activity = launch(null);
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        // Permissions are denied and not granted in the shadow, yet the flow still goes on to the
        // main page.
        answerPermissions(activity, PackageManager.PERMISSION_DENIED, false);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        List<String> titles = tabTitles(tabs);
        assertTrue(titles.toString(), titles.contains("wifi"));
        // Titles are compared as strings; the escaped title must be absent.
        assertFalse(titles.toString(), titles.contains("\u5934\u6761"));

        // Selecting the second tab posts fragment work that idle runs before the container is
        // checked.
        tabs.getTabAt(1).select();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_page) != null);
    }

    @Test
    public void declinedAgreementStopsTheFlowAndClosesThePage() {
        StartupActivity activity = launch(null);
        // Declining finishes the page before the permission step, so no activity is started and no
        // permission is requested.
        answerAgreement(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void savedWallpaperFlagSkipsTheWallpaperStep() {
        Bundle saved = new Bundle();
        // launch passes this bundle to setup, so the page starts with the wallpaper step already
        // marked passed.
        saved.putString("wpPassed", "1");
        StartupActivity activity = launch(saved);
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, PackageManager.PERMISSION_DENIED, false);

        assertTrue(logged("show passed wallpaper"));
        // The skipped step never checks whether the wallpaper prompt is available.
        assertFalse(logged("wallpaper prompt not available"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widgetToolsFollowTheConfiguredStatus() {
        // create() alone does not run the start flow, so each status is tested by calling
        // showWidgetToolsIfNeeded directly.
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).create().get();

        ConfigCenter.INSTANCE.update(new ConfigCenter.StartupConfig(new ConfigCenter.WidgetTool("1")));
        ShadowLog.clear();
        activity.showWidgetToolsIfNeeded();
        // Status "1" allows the widget tools page to be considered.
        assertTrue(logged("no widget tools page"));

        ConfigCenter.INSTANCE.update(new ConfigCenter.StartupConfig(new ConfigCenter.WidgetTool("0")));
        ShadowLog.clear();
        activity.showWidgetToolsIfNeeded();
        // Status "0" decides no widget tools are needed and never reaches the page check.
        assertTrue(logged("no need widget tools"));
        assertFalse(logged("no widget tools page"));

        // An empty status falls back to the device checks, which restrict nothing here.
        ConfigCenter.INSTANCE.update(new ConfigCenter.StartupConfig(new ConfigCenter.WidgetTool("")));
        ShadowLog.clear();
        activity.showWidgetToolsIfNeeded();
        assertTrue(logged("widget tools with default status"));
        assertTrue(logged("no widget tools page"));
    }

    @Test
    public void wifiTabIsHiddenOnlyWhileItsStateIsNine() {
        WifiTab tab = new WifiTab();
        // A new tab with no state set is visible; setting its type's state to 9 hides it.
        assertTrue(tab.isVisible());
        TabManager.Companion.getInstance().setTabState(tab.getType(), 9);
        assertFalse(tab.isVisible());
    }
}
