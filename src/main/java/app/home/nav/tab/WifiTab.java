/*
 * Describes the main wifi tab, type code 100, with the wifi icon selector and a route to the wifi
 * home fragment. Its visibility is read from TabManager's per-type tab state each time isVisible
 * is called, and clicks log nav_home_click.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.base.ui.main.tab.TabManager;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class WifiTab extends BottomTab {
    @Override
    public int getType() {
        return 100;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "wifi";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_wifi;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/vest_wifi/fragment/home");
    }

    @Override
    public boolean isVisible() {
        // Looks up the state under its own type code, so for type 100 the tab is visible unless
        // getTabState(100) returns 9. Changing getType also changes which state entry is read.
        return TabManager.Companion.getInstance().getTabState(getType()) != 9;
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_home_click");
    }
}
