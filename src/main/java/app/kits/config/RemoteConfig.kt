package app.kits.config

import app.kits.config.model.NewsFeedConfig

/** The kits' remote config, from the MM config: there is none until [update] sets one. */
object RemoteConfig {
    /**
     * Volatile, so a config set on one thread is seen on others. Null means there is none.
     */
    @Volatile
    private var config: Config? = null

    fun current(): Config? = config

    fun update(config: Config?) {
        this.config = config
    }

    class Config(private val newsFeed: NewsFeedConfig?) {
        fun newsFeed(): NewsFeedConfig? = newsFeed
    }
}
