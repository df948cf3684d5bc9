/*
 * Describes the money tab, type code 200, with the money icon selector and a RouteBuilder to the
 * cornucopia home fragment, and records a stats event on click.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class MoneyTab extends BottomTab {
    @Override
    public int getType() {
        return 200;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u8d5a\u94b1";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_money;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/vest/cornucopia/fm/home");
    }

    @Override
    public void onTabClick() {
        // Logs nav_home_click, the same event the two wifi tabs send, so a click here is counted
        // together with theirs.
        StatsTracker.Companion.onEvent("nav_home_click");
    }
}
