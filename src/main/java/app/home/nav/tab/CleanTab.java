/*
 * Describes the cleanup bottom tab, type code 300. It pairs its title and clean icon selector with
 * a RouteBuilder for the cleanup home fragment and a click statistics event.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class CleanTab extends BottomTab {
    @Override
    public int getType() {
        return 300;
    }

    @Override
    public Fragment getFragment() {
        // Returns no fragment; the page comes only from the route below.
        return null;
    }

    @Override
    public String getTitle() {
        return "清理";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_clean;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/vest_cleanup/fragment/home");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_clean_click");
    }
}
