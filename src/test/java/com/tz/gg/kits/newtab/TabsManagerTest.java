/*
 * Runs the app from launch through the 视频 bottom tab to FeedTabsActivity and checks its
 * config-driven tabs. It expects two top tabs and four news categories, each backed by a pager
 * fragment. It also checks tab selection by type, and a live config that replaces the tabs and
 * drives a badge. AppDriver's helpers start the app, idle the looper, lay out a page, wait on a
 * condition and read tab titles. The test leaves LiveConf set, so clearConfig sets it back to null
 * after each test.
 */
package com.tz.gg.kits.newtab;

import static app.startup.flow.AppDriver.await;
import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.layout;
import static app.startup.flow.AppDriver.startApp;
import static app.startup.flow.AppDriver.tabTitles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.config.tabs.model.StatusCallback;
import com.google.android.material.tabs.TabLayout;
import com.tz.gg.zz.nfs.NewsCateTabFeedFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.base.ui.main.MainActivity;
import app.core.common.proxy.config.LiveConf;
import app.core.common.proxy.config.OnlineConfig;
import app.feed.tabs.FeedTabsActivity;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import kits.newtab.TabsHelper;

@RunWith(RobolectricTestRunner.class)
public class TabsManagerTest {

    @After
    public void clearConfig() {
        // LiveConf is a shared singleton value; a config left in place would change the tabs the
        // next test sees.
        OnlineConfig.INSTANCE.getLiveConf().setValue(null);
    }

    /** From the app's start, the 视频 bottom tab tapped, also once more while selected: the config tab page it opens. */
    private static FeedTabsActivity openFromVideoTab() {
        // The launch activity's next started intent is the one that opens MainActivity.
        Intent next = shadowOf(startApp()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout bottom = main.findViewById(R.id.main_tabs);
        // Finds the video tab by its title rather than by a fixed position.
        TabLayout.Tab video = bottom.getTabAt(tabTitles(bottom).indexOf("视频"));
        video.select();
        idle();
        // The tab starts a separate activity, which Robolectric records but does not create, so
        // the page is built from this intent below.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedTabsActivity.class.getName(), started.getComponent().getClassName());
        // Tapped again while selected, it opens the page again.
        video.select();
        assertEquals(started.getComponent(), shadowOf(main).getNextStartedActivity().getComponent());
        return Robolectric.buildActivity(FeedTabsActivity.class, started).setup().get();
    }

    private static int badge(TabLayout tabs, int position) {
        // Child 1 of the tab's custom view serves as the badge; this returns its visibility.
        return ((ViewGroup) tabs.getTabAt(position).getCustomView()).getChildAt(1).getVisibility();
    }

    private static int badgeAfter(FeedTabsActivity page, boolean shown) {
        // Sends a badge message for type "4" and idles so it is applied. Position 0 is checked
        // because after the live config only that tab remains.
        TabsHelper.INSTANCE.sendBadgeMessage(page, "4", shown);
        idle();
        return badge(page.getTabLayout(), 0);
    }

    @Test
    public void videoTabOpensTheConfigTabsWithTheNewsCategories() throws Exception {
        FeedTabsActivity page = openFromVideoTab();
        TabLayout tabs = page.getTabLayout();
        // Tabs arrive asynchronously, so this waits up to 5 s for both.
        await(() -> tabs.getTabCount() == 2, 5_000);
        assertEquals(Arrays.asList("头条", "视频"), tabTitles(tabs));

        layout(page);
        NewsCateTabFeedFragment news = (NewsCateTabFeedFragment) page.getSupportFragmentManager().getFragments().get(0);
        TabLayout cates = news.getBinding().tabs;
        await(() -> cates.getTabCount() == 4, 5_000);
        assertEquals(Arrays.asList("推荐", "热点", "科技", "体育"), tabTitles(cates));
        for (int i = 0; i < cates.getTabCount(); i++) {
            cates.getTabAt(i).select();
            idle();
            assertEquals(i, news.getBinding().pagers.getCurrentItem());
            // Pager fragments are tagged "f" plus their position, as ViewPager2's
            // FragmentStateAdapter does. Each one is a TextView reading "news: " plus its
            // category.
            View cate = news.getChildFragmentManager().findFragmentByTag("f" + i).requireView();
            assertEquals("news: " + cates.getTabAt(i).getText(), ((TextView) cate).getText().toString());
        }

        tabs.getTabAt(1).select();
        page.tabsManager.selectTabByType("4");
        page.tabsManager.selectTabByType("7");
        // Type "4" moved the selection from tab 1 to tab 0, and the unknown type "7" left it
        // there.
        assertEquals(0, tabs.getSelectedTabPosition());

        // The config lists types "1", "9" and "4", yet only 头条 remains, the tab the type "4" badge
        // messages below act on.
        OnlineConfig.INSTANCE.getLiveConf().setValue(new LiveConf(new StatusCallback(new StatusCallback.Tab("1", null),
                new StatusCallback.Tab("9", null), new StatusCallback.Tab("4", null), null)));
        idle();
        assertEquals(Collections.singletonList("头条"), tabTitles(tabs));
        // shown true makes the badge VISIBLE, and false sets it to GONE.
        assertEquals(View.VISIBLE, badgeAfter(page, true));
        assertEquals(View.GONE, badgeAfter(page, false));
    }
}
