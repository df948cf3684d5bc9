/*
 * Registers the app's bottom-navigation entries with the shared TabManager. A single instance is
 * created in the static initializer and exposed as INSTANCE. Calling registerTabs on it builds one
 * object of each tab class below, plus a StatusCallback, and passes each one to addTab on
 * TabManager.Companion.getInstance(). Each tab object carries its own type code, title, icon,
 * route and visibility answers.
 */
package app.home.nav;

import app.base.ui.main.tab.TabManager;
import app.home.nav.tab.CleanTab;
import app.home.nav.tab.WeatherTab;
import app.home.nav.tab.NewsTab;
import app.home.nav.tab.VideoTab;
import app.home.nav.tab.MineTab;
import app.home.nav.tab.WifiTab;
import app.home.nav.tab.MoneyTab;
import app.home.nav.tab.WifiRedEnvelopeTab;
import app.home.nav.tab.CameraTab;
import app.home.nav.tab.LuckyTab;
import app.home.nav.tab.PhraseTab;
import app.home.nav.tab.CalendarTab;
import app.home.nav.tab.PuzzleTab;
import app.home.nav.tab.WeatherFutureTab;
import app.home.nav.tab.MineHomeTab;
import app.home.ui.main.nav.tab.StatusCallback;

public final class BottomTabs {
    public static final BottomTabs INSTANCE;

    /**
     * Builds new objects on every call, so a second call hands the manager another full set. The
     * manager instance is fetched again for each addTab, and the objects reach it in the order
     * written here.
     */
    public final void registerTabs() {
        TabManager.Companion.getInstance().addTab(new LuckyTab());
        TabManager.Companion.getInstance().addTab(new CalendarTab());
        TabManager.Companion.getInstance().addTab(new CameraTab());
        TabManager.Companion.getInstance().addTab(new CleanTab());
        TabManager.Companion.getInstance().addTab(new MineTab());
        TabManager.Companion.getInstance().addTab(new PhraseTab());
        TabManager.Companion.getInstance().addTab(new MoneyTab());
        TabManager.Companion.getInstance().addTab(new NewsTab());
        TabManager.Companion.getInstance().addTab(new PuzzleTab());
        TabManager.Companion.getInstance().addTab(new VideoTab());
        TabManager.Companion.getInstance().addTab(new WeatherFutureTab());
        TabManager.Companion.getInstance().addTab(new StatusCallback());
        TabManager.Companion.getInstance().addTab(new WeatherTab());
        TabManager.Companion.getInstance().addTab(new MineHomeTab());
        TabManager.Companion.getInstance().addTab(new WifiRedEnvelopeTab());
        TabManager.Companion.getInstance().addTab(new WifiTab());
    }

    static {
        INSTANCE = new BottomTabs();
    }
}
