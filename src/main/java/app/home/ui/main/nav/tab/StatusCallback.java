package app.home.ui.main.nav.tab;

import androidx.fragment.app.Fragment;

import app.base.ui.main.tab.BottomTab;
import core.ui.page.lazy.LazyProvider;

/** A registered tab that has no type, title, icon or page of its own, so it never shows. */
public final class StatusCallback extends BottomTab {
    @Override
    public int getType() {
        // Type -1 with isVisible false keeps it out of the bar. getFragment and getRoute return
        // null, so callers must not expect a page.
        return -1;
    }

    @Override
    public Fragment getFragment() {
        return null;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public LazyProvider<Fragment> getRoute() {
        return null;
    }

    @Override
    public void onTabClick() {
    }
}
