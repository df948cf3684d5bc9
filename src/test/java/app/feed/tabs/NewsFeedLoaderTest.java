/*
 * Robolectric tests cover how a news tab's content is chosen from the remote feed config.
 * TabsHelper.loadTabContent and NewsFeedLoader.loadFeed return an Observable that emits a
 * fragment, or fails with a message, depending on the tab type, the config's sdkType and the audit
 * flag. Tests install a NewsFeedConfig through RemoteConfig.update, host the emitted fragment in a
 * ViActivity and read what it shows. After each test the RxJava plugin state is reset and the
 * shipped configs are loaded again, so a replaced config does not carry into the next test.
 */
package app.feed.tabs;

import static app.startup.flow.AppDriver.idle;
import static app.startup.flow.AppDriver.runIoInline;
import static app.startup.flow.AppDriver.tabTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.core.config.tabs.model.StatusCallback;
import com.feature.base.ui.page.activity.ViActivity;
import com.tz.gg.zz.nfs.NewsCateTabFeedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.common.proxy.AppProxy;
import app.core.common.proxy.MmConfig;
import app.kits.config.RemoteConfig;
import app.kits.config.model.NewsFeedConfig;
import app.news.core.feed.cate.NewsCate;
import app.news.core.feed.cate.loader.AssetCateLoader;
import app.shared.sdk.core.SdkBootstrap;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kits.newtab.TabsHelper;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedLoaderTest {

    @Before
    public void loadInStep() {
        // Runs before every load, so the IO work behind blockingFirst and the category loads
        // completes inside the test's own steps.
        runIoInline();
    }

    @After
    public void reset() {
        // Puts RxJava's plugin state back to its defaults before postInit loads the shipped
        // configs again.
        RxJavaPlugins.reset();
        loadShippedConfigs();
    }

    /** As the app's start does once the user agreed: the config SDK loads the shipped configs. */
    private static void loadShippedConfigs() {
        SdkBootstrap.INSTANCE.postInit();
        idle();
    }

    private static Observable<Fragment> tab(ViActivity host, String type) {
        // The second Tab field is null, so the tab type alone picks the content; "4" is the news
        // tab and "3" the video tab in these tests.
        return TabsHelper.INSTANCE.loadTabContent(host, new StatusCallback.Tab(type, null), true);
    }

    private static <F extends Fragment> F show(ViActivity host, F page) {
        // commitNow attaches the page synchronously, and idle then runs whatever its view creation
        // posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return page;
    }

    private static String text(Fragment page) {
        // Works only for pages whose root view is a TextView, such as the toutiao and video pages
        // here.
        return ((TextView) page.requireView()).getText().toString();
    }

    private static NewsFeedConfig feed(String sdkType, List<NewsCate> categories) {
        NewsFeedConfig cfg = new NewsFeedConfig();
        cfg.setSdkType(sdkType);
        cfg.setCategories(categories);
        // Returns the object RemoteConfig now holds, so later setters on it, as in the first test,
        // change what the next load sees.
        RemoteConfig.INSTANCE.update(new RemoteConfig.Config(cfg));
        return cfg;
    }

    private static void assertError(Observable<?> load, String message) {
        // test() subscribes and records the failure; only the message text is compared.
        load.test().assertError(e -> message.equals(e.getMessage()));
    }

    @Test
    public void configCategoriesShowAfterAFailedFirstLoadIsRetriedOnResume() {
        // With a 360 feed and no categories, the first load shows no tabs and hides the loading
        // view.
        NewsFeedConfig cfg = feed("360", Collections.emptyList());
        ActivityController<ViActivity> controller = Robolectric.buildActivity(ViActivity.class).setup();
        NewsCateTabFeedFragment news = show(controller.get(), (NewsCateTabFeedFragment) tab(controller.get(), "4").blockingFirst());
        assertEquals(0, news.getBinding().tabs.getTabCount());
        assertEquals(View.GONE, news.getBinding().cateLoading.getVisibility());

        // Of three categories, the one whose flag is false is left out, so the tabs show only 要闻
        // and 财经, in config order.
        cfg.setCategories(Arrays.asList(new NewsCate("a", "要闻", true), new NewsCate("b", "隐藏", false),
                new NewsCate("c", "财经", true)));
        // Resuming the activity retries the load that found nothing.
        controller.pause().resume();
        idle();
        assertEquals(Arrays.asList("要闻", "财经"), tabTitles(news.getBinding().tabs));

        // A load still running when the page goes stops with it.
        PublishSubject<List<NewsCate>> slow = PublishSubject.create();
        NewsCateTabFeedFragment pending = (NewsCateTabFeedFragment) tab(controller.get(), "4").blockingFirst();
        // A loader returning a PublishSubject that never emits keeps the load pending. Removing
        // the page must dispose that subscription, which shows as the subject losing its
        // observers.
        pending.loader = () -> slow;
        show(controller.get(), pending);
        assertTrue(slow.hasObservers());
        controller.get().getSupportFragmentManager().beginTransaction().remove(pending).commitNow();
        assertFalse(slow.hasObservers());
    }

    @Test
    public void toutiaoAndVideoTabsShowTheSdkPagesForWhatTheyAsk() {
        NewsFeedConfig cfg = feed("toutiao", null);
        // The toutiao page shows its category and channel params; the video page shows the tab
        // type it was asked for.
        cfg.setParams(Map.of("category", "news_tech", "channel", "home"));
        ViActivity host = Robolectric.buildActivity(ViActivity.class).setup().get();

        assertEquals("toutiao: news_tech/home", text(show(host, tab(host, "4").blockingFirst())));
        assertEquals("video: tab 3", text(show(host, tab(host, "3").blockingFirst())));
    }

    @Test
    public void newsTabRules() {
        ViActivity host = Robolectric.buildActivity(ViActivity.class).setup().get();
        // A loader built for tab type 3 fails, because it serves only type 4; the message names
        // the expected and the given type.
        assertError(new NewsFeedLoader(new StatusCallback.Tab("3", null), host, false, false, false, false).loadFeed(),
                "tab type is not match for 4 [3]");
        // No feed config: a news tab still gets the category page, with the categories that ship.
        RemoteConfig.INSTANCE.update(null);
        assertTrue(((NewsCateTabFeedFragment) tab(host, "4").blockingFirst()).loader instanceof AssetCateLoader);
        // A tab with no type but a legacy feed gets the same page.
        assertTrue(new NewsFeedLoader(new StatusCallback.Tab(null, "v3"), host, false, false, false, false).loadFeed()
                .blockingFirst() instanceof NewsCateTabFeedFragment);
        // With no tab at all, the loader fails instead of picking a source.
        assertError(new NewsFeedLoader(null, host, false, false, false, false).loadFeed(), "feed source is confusion. [null]");

        // Even with a feed configured, the news tab fails when MmConfig's audit flag is on.
        feed("360", null);
        AppProxy.INSTANCE.getMmConfigLiveData().setValue(new MmConfig(true));
        assertError(tab(host, "4"), "audit on, no news");
    }
}
