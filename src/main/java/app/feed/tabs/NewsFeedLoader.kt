/*
 * Builds the news feed fragment for a tab as an RxJava Observable that emits one Fragment or an
 * error. loadFeed first checks the tab type. It then picks a source from the remote news-feed
 * config: either the Toutiao loader, or createFragment, which goes through FeedFragmentFactory.
 * When the config has no SDK type, a legacy tab falls back to a new config with sdkType "360". The
 * constructor flags are passed on to the factory params or to the Toutiao inset wrapper.
 */
package app.feed.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.core.base.BaseApp
import app.core.log.AppLog
import app.kits.KitsEnv
import app.kits.config.RemoteConfig
import app.kits.config.model.NewsFeedConfig
import app.kits.config.model.TabsConfig
import app.kits.config.model.ToutiaoConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable

class NewsFeedLoader(
    private val tabCfg: TabsConfig.Tab?,
    private val lifecycleOwner: LifecycleOwner,
    private val insetCompat: Boolean,
    private val singleCategory: Boolean,
    private val useCompat: Boolean = false,
    private val preload: Boolean = false
){

    fun loadFeed(): Observable<Fragment> {
        // A non-null tab with a non-empty type passes only when it is exactly "4"; a null or
        // empty type goes on to the legacy fallback below.
        if (tabCfg != null && !tabCfg.type.isNullOrEmpty() && tabCfg.type != "4") {
            return Observable.error(IllegalStateException("tab type is not match for 4 [${tabCfg.type}]"))
        }
        val newsFeedCfg = getCurrentFeedConfig()
        // The remote config is used only when its sdkType is non-empty. The return inside let
        // leaves loadFeed, so the fallback below runs only when the config is null or has no
        // sdkType.
        newsFeedCfg?.takeIf { !it.sdkType.isNullOrEmpty() }?.let { ts ->
            return when {
                ts.isToutiao() -> ToutiaoFeedLoader(lifecycleOwner, ToutiaoConfig(ts), insetCompat).loadFeed()
                // Normal feeds and any other SDK type both go through createFragment with the
                // remote config.
                ts.isNormalFeed() -> {
                    createFragment(ts, insetCompat)
                }
                else -> {
                    createFragment(ts, insetCompat)
                }
            }
        }
        // Example: a tab of type "4" with no remote sdkType reaches here and gets a new config
        // with sdkType "360", while a null tab goes on to the error below.
        if (tabCfg != null && (!tabCfg.legacyFeed.isNullOrEmpty() ||  tabCfg.type == "4")) {
            AppLog.d("compat v3 legacy tab news.")
            val feedCfg = NewsFeedConfig()
            feedCfg.sdkType = "360"
            return createFragment(feedCfg, insetCompat)
        }
        return Observable.error(IllegalStateException("feed source is confusion. [${newsFeedCfg?.sdkType}]"))
    }

    fun getCurrentFeedConfig(): NewsFeedConfig? {
        return RemoteConfig.current()?.newsFeed()
    }

    fun createFragment(config: NewsFeedConfig, insetCompat: Boolean): Observable<Fragment> {
        // A null provider, a null result and any exception from the factory all become a null
        // fragment, which is reported as an error Observable instead of being thrown.
        val fragment = try {
            FeedFragmentFactory.createProvider()?.apply(
                // 0 when a single category is requested, 1 otherwise
                if (singleCategory) 0
                else 1,
                FeedFragmentFactory.Params(config, insetCompat = insetCompat, compat = useCompat).also {
                    it.preload = preload
                }
            )
        } catch (e: Exception) {
            null
        }
        if (fragment != null) {
            return Observable.just(fragment)
        }
        return Observable.error(IllegalStateException("normal feed, need self impl. sc: $singleCategory"))
    }

    class ToutiaoFeedLoader(
        private val lifecycleOwner: LifecycleOwner,
        private val toutiao: ToutiaoConfig,
        private val insetCompat: Boolean
    ) {

        fun loadFeed(): Observable<Fragment> {
            AppLog.tag("kits").d("load toutiao news: $toutiao")
            val newsManager = ARouter.getInstance().build("/toutiaonews/news")
            // The implementation is looked up through ARouter at the path above. If navigation
            // returns nothing of type ToutiaoNews, the result is an error Observable.
            val toutiaoNews = (newsManager.navigation() as? ToutiaoNews)
                ?: return Observable.error(IllegalStateException("toutiao news no impl"))

            // init is called with the config's credentials and the debug flag before the feed
            // loader is created from the remaining config values.
            toutiaoNews.init(BaseApp.instance(), toutiao.appId(),
                toutiao.appName(), toutiao.secret(), KitsEnv.isDebug())
            val feedLoader = toutiaoNews.createFeedLoader(toutiao.partner(), toutiao.category(),
                toutiao.channel(), toutiao.style(), toutiao.scene(), toutiao.extra())
            feedLoader.bindLifecycle(lifecycleOwner)
            var wrapped = feedLoader.load()
            // With insetCompat, each emitted fragment is mapped through the inset wrapper;
            // otherwise the loader's Observable is returned unchanged.
            if (insetCompat) {
                wrapped = wrapped.map {
                    toutiaoNews.wrapInsetCompatFragment(it)
                }
            }
            return wrapped
        }
    }
}
