/*
 * Describes a video tab with type code 3 and the video icon selector. Like NewsTab, it supplies
 * neither a fragment nor a route while still logging a click event; unlike NewsTab, it does not
 * override isVisible.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class VideoTab extends BottomTab {
    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u89c6\u9891";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_video;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return null;
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_video_click");
    }
}
