package app.news.core.feed.cate.loader

import app.kits.config.RemoteConfig
import app.news.core.feed.cate.CateLoaders
import app.news.core.feed.cate.NewsCate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The categories from the news server for the news-feed config the app has loaded ([RemoteConfig]). The
 * server is outside this build: this stand-in answers the categories that config lists, and fails when it
 * lists none.
 */
class RemoteCateLoader : CateLoaders.Loader {
    override fun load(): Observable<List<NewsCate>> = Observable.fromCallable {
        // Read at subscribe time, so each subscription sees whatever config is current then.
        // current() may be null.
        val feed = RemoteConfig.current()?.newsFeed()
        // An empty list counts as none; a null config fails the same way.
        feed?.categories?.takeIf { it.isNotEmpty() } ?: throw IllegalStateException("no categories for $feed")
    }.subscribeOn(Schedulers.io())
}
