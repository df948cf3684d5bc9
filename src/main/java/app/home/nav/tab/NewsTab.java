/*
 * Describes a news tab with type code 4 and the news icon selector. It reports itself hidden and
 * supplies neither a fragment nor a route; only its title, icon and click event carry values.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class NewsTab extends BottomTab {
    @Override
    public int getType() {
        return 4;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "\u5934\u6761";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_news;
    }

    @Override
    public boolean isVisible() {
        // Hard-coded false, so this tab's visibility does not depend on any tab state.
        return false;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return null;
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_news_click");
    }
}
