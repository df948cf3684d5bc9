package app.news.core.feed.cate

import io.reactivex.rxjava3.core.Observable

/** One fixed category, the recommended feed, under the id [id]. */
class DefaultCateLoader(private val id: String) : CateLoaders.Loader {
    /**
     * Emits synchronously on the subscribing thread and never fails.
     */
    override fun load(): Observable<List<NewsCate>> = Observable.just(listOf(NewsCate(id, "推荐")))
}
