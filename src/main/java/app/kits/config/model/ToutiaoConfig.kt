/*
 * Reads the Toutiao SDK settings by name from the feed config's params map, giving an empty string
 * for any key that is absent. Each getter reads feed.params at call time, so a map assigned to the
 * feed later is picked up.
 */
package app.kits.config.model

/** The Toutiao news SDK's settings, read from the feed config's params. */
class ToutiaoConfig(private val feed: NewsFeedConfig) {
    private fun param(name: String): String = feed.params[name].orEmpty()

    fun appId(): String = param("appId")

    fun appName(): String = param("appName")

    fun secret(): String = param("secret")

    fun partner(): String = param("partner")

    fun category(): String = param("category")

    fun channel(): String = param("channel")

    fun style(): String = param("style")

    fun scene(): String = param("scene")

    fun extra(): String = param("extra")

    /**
     * The text includes the feed's toString, which shows its params.
     */
    override fun toString(): String = "ToutiaoConfig($feed)"
}
