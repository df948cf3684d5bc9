/*
 * Describes a forecast tab, type 501, that shares WeatherTab's title and weather icon selector. It
 * routes to the future-weather fragment and logs its own click event.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class WeatherFutureTab extends BottomTab {
    @Override
    public int getType() {
        // One above WeatherTab's 500; together with the route and event name, this code separates
        // the two tabs.
        return 501;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u5929\u6c14";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_weather;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/weather/future/fragment");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_weather_future_click");
    }
}
