package app.kits.config.model

import app.news.core.feed.cate.NewsCate

/**
 * The news feed source: [sdkType] "toutiao" or "360" (the normal feed), with the SDK's [params] and the
 * [categories] the news server serves for it (none listed: the categories that ship with the app).
 */
class NewsFeedConfig {
    var sdkType: String? = null
    var params: Map<String, String> = emptyMap()
    var categories: List<NewsCate>? = null

    /**
     * An exact, case-sensitive match. A null or other sdkType is neither Toutiao nor the normal
     * feed.
     */
    fun isToutiao(): Boolean = sdkType == "toutiao"

    fun isNormalFeed(): Boolean = sdkType == "360"

    override fun toString(): String = "NewsFeedConfig(sdkType=$sdkType, params=$params, categories=$categories)"
}
