package app.news.core.feed.cate

import androidx.fragment.app.Fragment
import app.news.core.config.msg.model.MsgConfig
import com.tz.gg.thrid.SdkPage
import io.reactivex.rxjava3.functions.Consumer

class NewsFeeds {
    /** Reports the category loads: [accept] gets each loaded list. */
    interface Analyser : Consumer<List<NewsCate>> {
        /**
         * Reports a failed load; carries no error details.
         */
        fun onLoadFailed()
    }

    object Defaults {
        /**
         * Each call returns a new config with categories disabled.
         */
        @JvmStatic
        fun msgConfig(): MsgConfig = MsgConfig()
    }

    companion object {
        /** The feed page of a category (null: all news), from the news SDK (outside this build: its stand-in page). */
        @JvmStatic
        fun feedPage(cate: NewsCate?): Fragment = SdkPage.of("news", cate?.name)
    }
}
