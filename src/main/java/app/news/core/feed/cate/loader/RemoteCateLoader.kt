package app.news.core.feed.cate.loader

import app.news.core.feed.cate.CateLoaders
import app.news.core.feed.cate.NewsCate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The categories from the news server. The server is outside this build, so the load fails. */
class RemoteCateLoader : CateLoaders.Loader {
    override fun load(): Observable<List<NewsCate>> =
        Observable.error<List<NewsCate>>(IllegalStateException("no news server"))
            .subscribeOn(Schedulers.io())
}
