package app.news.core.config.msg.model

import app.kits.config.model.NewsFeedConfig

/**
 * The news page's config: [cateEnabled] loads the category list of the news [feed], else one fixed
 * category shows.
 */
class MsgConfig(private val cateEnabled: Boolean = false, val feed: NewsFeedConfig? = null) {
    fun isCateEnabled(): Boolean = cateEnabled
}
