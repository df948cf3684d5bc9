/*
 * Robolectric tests drive the main activity's 清理 tab end to end. Real files are made on storage,
 * the page scans them into the shared EntityPool, and the header, menu lists, detail page, clean
 * scene and permission flow are checked against what the pool and CleanupPreferences hold. The
 * type of the pool's current value is the scan state: 0 before a scan, 1 while scanning and 2 when
 * finished, as the header test shows. The page scans on show only when the last scan time is old
 * enough, so every test starts from resetSharedState, because the pool and the preferences are
 * singletons that outlive a single test.
 */
package app.clean.home;

import static app.startup.flow.AppDriver.await;
import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.layout;
import static app.startup.flow.AppDriver.make;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.base.ui.main.MainActivity;
import app.common.lib.storage.local.kv.impl.KeyValueStore;
import app.core.feature.clean.databinding.CleanHomeBinding;
import app.entity.pool.EntityPool;
import app.junk.ui.JunkDetailFragment;
import app.main.data.clean.junk.JunkItem;
import app.manager.scenes.ScenesActivity;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import com.app.common.cleanup.storage.prefs.CleanupPreferences;

@RunWith(RobolectricTestRunner.class)
public class ScanCleanFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Empties the pool, puts it back to state 0 and sets the last scan time to 0. Every test then
     * starts idle, and a scan counts as stale, so opening the tab with storage granted scans at
     * once.
     */
    @Before
    public void resetSharedState() {
        EntityPool.Companion.getInstance().clearEntities();
        EntityPool.Companion.getInstance().setValue(0);
        CleanupPreferences.Companion.getInstance().setLastScanTime(0L);
    }

    /**
     * Reads the scan state from the pool's current record; resetSharedState's setValue(0) makes
     * sure a record exists from the first call.
     */
    private static int type() {
        return EntityPool.Companion.getInstance().getPool().getValue().getType();
    }

    /**
     * Grants the permission on the application shadow, so the page's check passes without a
     * request; the last test confirms this by asserting that no permission was requested.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The main page with the 清理 tab tapped, laid out. */
    private ScanCleanFragment openCleanTab() {
        // setup() takes the activity through create, start and resume, so the tab bar exists
        // before it is searched; the controller is kept so tests can pause and resume the activity
        // later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tabs are matched by their shown title, not by position.
            if ("清理".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // idle runs the fragment transaction queued by selecting the tab, and layout gives the
        // RecyclerViews attached rows to read.
        idle();
        layout(main);
        return (ScanCleanFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_page);
    }

    /**
     * Reads only the rows the RecyclerView has attached after layout, so it returns the on-screen
     * items, not the whole adapter; list is the RecyclerView id and name the text view id inside
     * each row.
     */
    private List<String> names(int list, int name) {
        layout(main);
        RecyclerView rows = main.findViewById(list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(name)).getText().toString());
        }
        return names;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void cleanTabShowsHeaderAndMenusAndScanFindsMadeFiles() throws Exception {
        // The apk and the log add up to 4000 bytes of expected junk; the 500-byte jpg is a control
        // that the scan must not report.
        File apk = make("Download/old.apk", 3000);
        File log = make("logs/run.log", 1000);
        File photo = make("Pictures/photo.jpg", 500);
        grantStorage();
        // Never scanned before: showing the page scans.
        ScanCleanFragment page = openCleanTab();
        // Waits up to 20 s for the scan to reach state 2.
        await(() -> type() == 2, 20_000);
        layout(main);

        CleanHomeBinding header = page.getMBinding();
        assertEquals("立即清理", text(header.contentSmartBtn));
        // 4000 bytes / 1024 = 3.906..., shown with one decimal as 3.9 with the unit KB.
        assertEquals("3.9", text(header.scanningSizeTv));
        assertEquals("KB", text(header.scanningUnitTv));
        List<String> found = new ArrayList<>();
        for (JunkItem item : EntityPool.Companion.getInstance().getPool().getValue().getJunkList()) found.add(item.getPath());
        assertTrue(found.toString(), found.contains(apk.getAbsolutePath()) && found.contains(log.getAbsolutePath()));
        assertFalse(found.contains(photo.getAbsolutePath()));

        List<String> menus = names(R.id.home_menu_rv, R.id.menu_name_tv);
        // The home menu holds eleven entries with 手机加速 first, and the jump list holds exactly one.
        assertEquals(11, menus.size());
        assertEquals("手机加速", menus.get(0));
        assertEquals("[文件管理]", names(R.id.home_jump_rv, R.id.item_business_name_tv).toString());

        // Tapping the size description opens the junk detail page over the whole activity content.
        header.scanningDescTv.performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof JunkDetailFragment);

        // 立即清理 hands the junk to scene 22, which deletes it; when the page resumes, a new scan shows what is left.
        CleanupPreferences prefs = CleanupPreferences.Companion.getInstance();
        header.contentSmartBtn.performClick();
        // The test builds the scene activity from the intent the page fired, so scene 22 actually
        // runs and deletes the files.
        Robolectric.buildActivity(ScenesActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Done when both junk files are gone and the last scan time is back at 0; that reset is
        // what lets the resume below rescan.
        await(() -> !apk.exists() && !log.exists() && prefs.getLastScanTime() == 0, 20_000);
        // Pausing and resuming shows the page again; with the scan time at 0 it scans, and a
        // stamped time above 0 marks the end of that scan.
        controller.pause().resume();
        await(() -> prefs.getLastScanTime() > 0, 20_000);
        // Nothing is left, so the size reads 0 with the unit B.
        assertEquals("0", text(header.scanningSizeTv));
        assertEquals("B", text(header.scanningUnitTv));
    }

    @Test
    public void menuTapOpensItsSceneAndSavesTheClick() throws Exception {
        openCleanTab();
        RecyclerView menus = main.findViewById(R.id.home_menu_rv);
        // The third default home menu is scene 3, marked new.
        menus.getChildAt(2).performClick();
        idle();

        // The click starts ScenesActivity with the menu's scene id as an extra.
        Intent scene = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScenesActivity.class.getName(), scene.getComponent().getClassName());
        assertEquals(3, scene.getIntExtra(ScenesActivity.EXTRA_SCENE_ID, 0));
        CleanupPreferences prefs = CleanupPreferences.Companion.getInstance();
        // The click is saved to preferences, and the test waits for the JSON to appear. Entry 2
        // keeps the menu order: id 3, isNew cleared and a click time stamped.
        await(() -> !prefs.getHomeMenuJson().isEmpty(), 20_000);
        JSONObject saved = new org.json.JSONArray(prefs.getHomeMenuJson()).getJSONObject(2);
        assertEquals(3, saved.getInt("id"));
        assertFalse(saved.getBoolean("isNew"));
        assertTrue(saved.getLong("clickTime") > 0);

        // The scene page runs its steps, then lists the other guide scene; a tap on it opens that scene.
        ScenesActivity page = Robolectric.buildActivity(ScenesActivity.class, scene).setup().get();
        // Three seconds of main-looper time let the scene's timed steps finish before the guide
        // list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        layout(page);
        // The guide list is the last child of the first view under the activity content.
        ViewGroup steps = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView guides = (RecyclerView) steps.getChildAt(steps.getChildCount() - 1);
        // Exactly one other guide scene is listed, and its button starts scene 7 from the scene
        // activity itself.
        assertEquals(1, guides.getChildCount());
        assertEquals("手机杀毒", text(guides.getChildAt(0).findViewById(R.id.item_name_tv)));
        guides.getChildAt(0).findViewById(R.id.item_btn).performClick();
        assertEquals(7, shadowOf(page).getNextStartedActivity().getIntExtra(ScenesActivity.EXTRA_SCENE_ID, 0));
    }

    @Test
    public void headerFollowsTheRecordThroughItsThreeStates() throws Exception {
        ScanCleanFragment page = openCleanTab();
        CleanHomeBinding header = page.getMBinding();
        // No storage grant: showing the page did not scan.
        assertEquals(0, type());
        assertEquals("一键清理", text(header.contentSmartBtn));
        // State 0 shows the idle scanLayout and hides scanningLayout.
        assertEquals(View.VISIBLE, header.scanLayout.getVisibility());
        assertEquals(View.GONE, header.scanningLayout.getVisibility());

        EntityPool pool = EntityPool.Companion.getInstance();
        // The header changes with no idle in between, so the update is applied at once; the
        // rotation stays stopped until junk arrives.
        pool.setValue(1);
        assertEquals("停止扫描", text(header.contentSmartBtn));
        assertEquals(View.VISIBLE, header.scanningLayout.getVisibility());
        assertFalse(page.animator.isRunning());
        // The first junk found starts the rotation.
        idle();
        // The idle above emptied the main queue, so the single runOneTask below runs the work that
        // adding this 10-byte temp item posts.
        pool.addEntity(new JunkItem(make("a.tmp", 10).getPath(), 10, 64));
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(page.animator.isRunning());

        // Finishing stops the rotation and switches the button and the description to the finished
        // texts.
        pool.setValue(2);
        assertEquals("立即清理", text(header.contentSmartBtn));
        assertEquals("查看垃圾详情 >", text(header.scanningDescTv));
        assertFalse(page.animator.isRunning());
        // A tap on the finished state hands the junk to the clean scene.
        header.contentSmartBtn.performClick();
        Intent scene = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(22, scene.getIntExtra(ScenesActivity.EXTRA_SCENE_ID, 0));
        // The one junk item is handed over through KeyValueStore under junk_list.
        assertEquals(1, ((List<?>) KeyValueStore.getInstance().get("junk_list")).size());
    }

    @Test
    public void deniedStoragePermissionScansNothingAndOpensTheAppSettings() {
        // Without a grant, the clean button asks for the permission instead of scanning.
        CleanHomeBinding header = openCleanTab().getMBinding();
        header.contentSmartBtn.performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Exactly one permission is requested.
        assertEquals("[" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]", java.util.Arrays.toString(request.requestedPermissions));

        // The denial is delivered to the activity by hand. The page must then leave the state at 0
        // and start this app's settings page.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(0, type());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void pageRescansOnlyOnceTheLastScanIsFiveMinutesOld() throws Exception {
        // Storage is granted, so only the age of the last scan decides whether showing the page
        // scans.
        grantStorage();
        CleanupPreferences prefs = CleanupPreferences.Companion.getInstance();
        // 290 s is under five minutes, so opening the tab leaves the state at 0.
        prefs.setLastScanTime(System.currentTimeMillis() - 290_000);
        openCleanTab();
        assertEquals(0, type());

        // 300 s old is at the limit and a little older by the time resume runs, so the page
        // rescans, stamps a newer time and asks for no permission.
        long stale = System.currentTimeMillis() - 300_000;
        prefs.setLastScanTime(stale);
        controller.pause().resume();
        await(() -> type() == 2, 20_000);
        assertTrue(prefs.getLastScanTime() > stale);
        assertNull(shadowOf(main).getLastRequestedPermission());
    }
}
