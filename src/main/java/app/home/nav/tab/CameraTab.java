/*
 * Describes a photo-editing tab with type code 700, its camera icon selector and a RouteBuilder
 * for the camera home route, and logs a stats event when clicked.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class CameraTab extends BottomTab {
    @Override
    public int getType() {
        return 700;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public boolean isVisible() {
        // Always reports itself hidden, whatever the manager's state, even though the other
        // members still supply a full title, icon and route.
        return false;
    }

    @Override
    public String getTitle() {
        return "修图";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_camera;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/magic/camera/home");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_camera_click");
    }
}
