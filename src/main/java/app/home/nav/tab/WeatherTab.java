/*
 * Describes the weather tab, type code 500, with the weather icon selector and a RouteBuilder for
 * the weather home fragment, and logs nav_weather_click on tap.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class WeatherTab extends BottomTab {
    @Override
    public int getType() {
        return 500;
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
        // WeatherFutureTab reuses this tab's title and icon, so this route and the type code are
        // what differ between them.
        return new RouteBuilder("/weather/home/fragment");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_weather_click");
    }
}
