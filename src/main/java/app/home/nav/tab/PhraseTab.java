/*
 * Describes the phrase tab, type code 201. It pairs its title and phrase icon selector with a
 * RouteBuilder for the new phrase page and logs a click event.
 */
package app.home.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import app.feed.tabs.RouteBuilder;
import app.shared.sdk.core.StatsTracker;
import cn.glhandroiddwn.ujctsoptic.fld.R;
import core.ui.page.lazy.LazyProvider;

public final class PhraseTab extends BottomTab {
    @Override
    public int getType() {
        return 201;
    }

    @Override
    public Fragment getFragment() {
        // No fragment is built here; the page is provided only by getRoute.
        return null;
    }

    @Override
    public String getTitle() {
        return "\u6210\u8bed";
    }

    @Override
    public int getIconRes() {
        return R.drawable.selector_bottom_phrase;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return new RouteBuilder("/phrase/new");
    }

    @Override
    public void onTabClick() {
        StatsTracker.Companion.onEvent("nav_phrase_click");
    }
}
