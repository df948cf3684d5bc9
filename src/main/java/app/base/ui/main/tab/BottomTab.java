package app.base.ui.main.tab;

import androidx.fragment.app.Fragment;

import core.ui.page.lazy.LazyProvider;

/** A tab of the main page's bottom bar. Its page is getFragment(), else the one getRoute() gives. */
public abstract class BottomTab {
    /**
     * The type is TabManager's key: a second tab of the same type replaces the first.
     */
    public abstract int getType();

    public abstract Fragment getFragment();

    public abstract String getTitle();

    public abstract int getIconRes();

    /**
     * All tabs are visible unless a subclass overrides this.
     */
    public boolean isVisible() {
        return true;
    }

    public abstract LazyProvider<Fragment> getRoute();

    public abstract void onTabClick();
}
