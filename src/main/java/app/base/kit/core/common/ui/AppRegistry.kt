package app.base.kit.core.common.ui

/** Holds the provider the application registers for its entry pages. */
class AppRegistry private constructor() {
    /**
     * Volatile, so a provider registered on one thread is seen by readers on other threads.
     */
    @Volatile
    private var provider: Any? = null

    fun provider(): Any? = provider

    fun register(provider: Any) {
        // A later register replaces the earlier provider.
        this.provider = provider
    }

    companion object {
        private val instance = AppRegistry()

        @JvmStatic
        fun get(): AppRegistry = instance
    }
}
