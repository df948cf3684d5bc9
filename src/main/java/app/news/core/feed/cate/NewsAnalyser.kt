package app.news.core.feed.cate

import androidx.core.os.bundleOf
import app.shared.sdk.core.StatsTracker

/** Stats of the news page's category loads, labelled with the page's [scene]. */
class NewsAnalyser(private val scene: String) : NewsFeeds.Analyser {
    override fun accept(t: List<NewsCate>) {
        // count includes categories with isShow false, since the list is not filtered.
        StatsTracker.trackWithParams("news_cate_loaded", bundleOf("scene" to scene, "count" to t.size))
    }

    override fun onLoadFailed() {
        // The failure event carries only scene.
        StatsTracker.trackWithParams("news_cate_load_failed", bundleOf("scene" to scene))
    }
}
