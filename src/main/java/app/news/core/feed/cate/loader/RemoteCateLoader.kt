package app.news.core.feed.cate.loader

import app.news.core.config.msg.model.MsgConfig
import app.news.core.feed.cate.CateLoaders
import app.news.core.feed.cate.NewsCate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The categories from the news server for the feed of [cfg]. The server is outside this build: this
 * stand-in answers the categories that the feed config lists, and fails when it lists none.
 */
class RemoteCateLoader(private val cfg: MsgConfig) : CateLoaders.Loader {
    override fun load(): Observable<List<NewsCate>> = Observable.fromCallable {
        cfg.feed?.categories?.takeIf { it.isNotEmpty() }
            ?: throw IllegalStateException("no categories for ${cfg.feed}")
    }.subscribeOn(Schedulers.io())
}
