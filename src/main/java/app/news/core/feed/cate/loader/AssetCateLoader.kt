/*
 * Reads the category list from a bundled JSON asset with Gson and emits it once, on the io
 * scheduler.
 */
package app.news.core.feed.cate.loader

import app.core.base.BaseApp
import app.news.core.feed.cate.CateLoaders
import app.news.core.feed.cate.NewsCate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/** The categories listed in the asset [FILE], a JSON array of {id, name, show}. */
class AssetCateLoader : CateLoaders.Loader {
    /**
     * The read happens on subscribe; a missing asset, bad JSON or a JSON null ends in onError
     * instead.
     */
    override fun load(): Observable<List<NewsCate>> = Observable.fromCallable {
        BaseApp.instance().assets.open(FILE).reader().use {
            Gson().fromJson<List<NewsCate>>(it, object : TypeToken<List<NewsCate>>() {}.type)
        }
    }.subscribeOn(Schedulers.io())

    companion object {
        const val FILE = "news_cate.json"
    }
}
