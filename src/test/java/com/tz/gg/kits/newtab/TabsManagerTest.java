package com.tz.gg.kits.newtab;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.core.config.tabs.model.StatusCallback;
import com.app.core.kits.newtab.model.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.base.kit.core.common.ui.BaseActivity;
import app.core.common.kits.tabs.TabView;
import app.core.common.proxy.config.LiveConf;
import app.core.common.proxy.config.OnlineConfig;
import io.reactivex.rxjava3.core.Observable;
import kits.newtab.TabsHelper;

@RunWith(RobolectricTestRunner.class)
public class TabsManagerTest {

    /** Tabs "1" and "4" load a page; "2" has nothing to load. */
    public static class Host extends BaseActivity implements TabView {
        TabLayout tabs;
        ViewPager pager;
        TabsManager manager;
        String chosen;

        @Override
        public void initView() {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            tabs = new TabLayout(this);
            pager = new ViewPager(this);
            pager.setId(View.generateViewId());
            root.addView(tabs);
            root.addView(pager);
            setContentView(root);
            manager = new TabsManager(this, this);
            manager.start();
        }

        private static TabItem tab(String type, boolean loads) {
            TabItem item = new TabItem(type, "tab " + type, type);
            item.setPreloaded(false);
            if (loads) item.setLoader(Observable.just(new Fragment()));
            return item;
        }

        public TabLayout getTabLayout() {
            return tabs;
        }

        public ViewPager getViewPager() {
            return pager;
        }

        public TabItem createTab1() {
            return tab("1", true);
        }

        public TabItem createTab2() {
            return tab("2", false);
        }

        public TabItem createTab3() {
            return null;
        }

        public TabItem createTab4() {
            return tab("4", true);
        }

        public void onTabChosen(int position, TabItem item) {
            chosen = position + ":" + item.getType();
        }

        public void onTabsLoaded() {
        }

        public List<TabItem> filterTabs(List<TabItem> tabs) {
            return tabs;
        }
    }

    @After
    public void clearConfig() {
        OnlineConfig.INSTANCE.getLiveConf().setValue(null);
    }

    private static int badge(TabLayout tabs, int position) {
        return ((ViewGroup) tabs.getTabAt(position).getCustomView()).getChildAt(1).getVisibility();
    }

    private static int badgeAfter(Host host, boolean shown) {
        TabsHelper.INSTANCE.sendBadgeMessage(host, "4", shown);
        shadowOf(Looper.getMainLooper()).idle();
        return badge(host.tabs, 1);
    }

    @Test
    public void configTabsFillThePagerAndFollowBadgesAndSelection() {
        OnlineConfig.INSTANCE.getLiveConf().setValue(new LiveConf(new StatusCallback(new StatusCallback.Tab("1", null),
                new StatusCallback.Tab("9", null), new StatusCallback.Tab("2", null), new StatusCallback.Tab("4", null))));
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, host.tabs.getTabCount());
        assertEquals("tab 1", host.tabs.getTabAt(0).getText());
        assertEquals("tab 4", host.tabs.getTabAt(1).getText());

        host.manager.selectTabByType("4");
        host.manager.selectTabByType("7");
        assertEquals(1, host.tabs.getSelectedTabPosition());
        assertEquals("1:4", host.chosen);

        assertEquals(View.VISIBLE, badgeAfter(host, true));
        assertEquals(View.GONE, badge(host.tabs, 0));
        assertEquals(View.GONE, badgeAfter(host, false));
    }
}
