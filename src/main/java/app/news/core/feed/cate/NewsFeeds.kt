package app.news.core.feed.cate

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.news.core.config.msg.model.MsgConfig
import io.reactivex.rxjava3.functions.Consumer

class NewsFeeds {
    /** Reports the category loads: [accept] gets each loaded list. */
    interface Analyser : Consumer<List<NewsCate>> {
        fun onLoadFailed()
    }

    object Defaults {
        @JvmStatic
        fun msgConfig(): MsgConfig = MsgConfig()
    }

    companion object {
        /**
         * The feed page of a category (null: all news). The feed list comes from the news SDK,
         * which is outside this build, so the page is empty and only carries its category.
         */
        @JvmStatic
        fun feedPage(cate: NewsCate?): Fragment =
            Fragment().apply { arguments = bundleOf("cate_id" to cate?.id, "cate_name" to cate?.name) }
    }
}
