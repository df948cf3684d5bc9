/*
 * Describes a tab of type 601, next to CalendarTab's 600, that routes to the constellation
 * fragment and logs its own click event.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class LuckyTab extends BottomTab {
    @Override
    public int getType() {
        return 601;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u8fd0\u52bf";
    }

    @Override
    public int getIconRes() {
        // Shares the calendar selector with CalendarTab, so the two carry the same icon and differ
        // only in title, type, route and event name.
        return R.drawable.selector_bottom_calendar;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/calendar/constellation/fragment");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_calendar_lucky_click");
    }
}
