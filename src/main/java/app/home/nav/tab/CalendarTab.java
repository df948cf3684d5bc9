/*
 * Describes the calendar bottom tab: type code 600, a fixed title and the calendar icon selector.
 * Its page is reached through a RouteBuilder for the calendar home route, and a stats event is
 * logged on click.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class CalendarTab extends BottomTab {
    @Override
    public int getType() {
        return 600;
    }

    @Override
    public Fragment getFragment() {
        // No fragment instance is built here; the page is supplied only through getRoute.
        return null;
    }

    @Override
    public String getTitle() {
        return "\u65e5\u5386";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_calendar;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/calendar/home/fragment");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_calendar_click");
    }
}
