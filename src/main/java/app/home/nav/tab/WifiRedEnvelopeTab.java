/*
 * Describes a wifi tab of type 101 that reuses WifiTab's title, icon selector and click event but
 * routes to the red-envelope variant of the wifi home fragment.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class WifiRedEnvelopeTab extends BottomTab {
    @Override
    public int getType() {
        // Unlike WifiTab, it has no isVisible override, so it inherits BottomTab's answer instead
        // of reading tab state.
        return 101;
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
        return new RouteBuilder("/vest_wifi/fragment/home_red_envelope");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_home_click");
    }
}
