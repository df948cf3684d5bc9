package app.news.core.feed.cate

import io.reactivex.rxjava3.core.Observable

class CateLoaders {
    /** Loads the news categories. */
    interface Loader {
        /**
         * The loaders here emit one list and complete, or emit one error.
         */
        fun load(): Observable<List<NewsCate>>
    }
}
