package app.feed.tabs

import androidx.fragment.app.Fragment
import app.kits.config.model.NewsFeedConfig
import app.news.core.config.msg.model.MsgConfig
import app.news.core.feed.cate.NewsFeeds
import com.tz.gg.zz.nfs.NewsCateTabFeedFragment

/** Builds the news feed pages. */
object FeedFragmentFactory {

    /**
     * A fun interface, so createProvider can build one from a lambda.
     */
    fun interface Provider {
        /** [mode] 0: the feed of a single category; 1: the feed with its category tabs. */
        fun apply(mode: Int, params: Params): Fragment?
    }

    class Params(val config: NewsFeedConfig, val insetCompat: Boolean, val compat: Boolean) {
        var preload: Boolean = false
    }

    /**
     * Mode 0 ignores params. Every other mode, not only 1, gets the tab feed.
     */
    fun createProvider(): Provider = Provider { mode, params ->
        if (mode == 0) {
            NewsFeeds.feedPage(null)
        } else {
            // Kotlin reads NewsCateTabFeedFragment.Companion as the nested class, so a Companion is made here.
            // The categories come from the news server for the feed, or from the app's own list when the
            // feed config lists none.
            NewsCateTabFeedFragment.Companion().newInstance(MsgConfig(true), params.insetCompat, false,
                params.config.categories == null)
        }
    }
}
