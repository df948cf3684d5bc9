package app.kits.config.model

/** The news feed source: [sdkType] "toutiao" or "360" (the normal feed), with the SDK's [params]. */
class NewsFeedConfig {
    var sdkType: String? = null
    var params: Map<String, String> = emptyMap()

    fun isToutiao(): Boolean = sdkType == "toutiao"

    fun isNormalFeed(): Boolean = sdkType == "360"

    override fun toString(): String = "NewsFeedConfig(sdkType=$sdkType, params=$params)"
}
