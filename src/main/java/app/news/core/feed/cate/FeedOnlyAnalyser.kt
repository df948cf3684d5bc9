package app.news.core.feed.cate

import androidx.core.os.bundleOf
import app.shared.sdk.core.StatsTracker

/** Stats of the category loads of the feed-only page. */
class FeedOnlyAnalyser : NewsFeeds.Analyser {
    override fun accept(t: List<NewsCate>) {
        // count is the list size, 0 when empty. No category data is sent.
        StatsTracker.trackWithParams("feed_only_cate_loaded", bundleOf("count" to t.size))
    }

    override fun onLoadFailed() {
        // Carries no parameters.
        StatsTracker.track("feed_only_cate_load_failed")
    }
}
