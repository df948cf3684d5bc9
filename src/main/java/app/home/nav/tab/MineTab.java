/*
 * Describes a personal-page tab with type code 202, the mine icon selector and a route to the mine
 * main fragment, and logs a click statistic.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class MineTab extends BottomTab {
    @Override
    public int getType() {
        return 202;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u6211\u7684";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_mine;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/mine/fm/main");
    }
    @Override
    public void onTabClick() {
        // Logs the same event name as MineHomeTab, so the statistics do not separate clicks on the
        // two tabs.
        StatsTracker.Companion.onEvent("nav_my_click");
    }
}
