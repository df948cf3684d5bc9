/*
 * Describes a personal-page tab with type code 102, the mine icon selector and a route to the mine
 * home fragment, and logs nav_my_click when tapped.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class MineHomeTab extends BottomTab {
    @Override
    public int getType() {
        return 102;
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
        // Differs from MineTab only in this route and the type code (102 against 202); the title,
        // icon and click event are the same.
        return new RouteBuilder("/mine/fragment/home");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_my_click");
    }
}
