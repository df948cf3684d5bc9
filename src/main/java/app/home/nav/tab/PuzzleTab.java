/*
 * Describes the puzzle tab, type code 400, with the puzzle icon selector and a RouteBuilder for
 * the game fragment route, and logs a statistics event when tapped.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class PuzzleTab extends BottomTab {
    @Override
    public int getType() {
        return 400;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u62fc\u56fe";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_puzzle;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/fmPlay/gamefm");
    }

    @Override
    public void onTabClick() {
        // The event key recorded for this tab is nav_photo_click, and its click counts are filed
        // under that name.
        StatsTracker.Companion.onEvent("nav_photo_click");
    }
}
