package app.shared.sdk.core.config

/**
 * Holds the startup config that the config server sends. The server is outside this build: a
 * [request] answers at once with the config held, which stays empty until [update] sets one.
 */
object ConfigCenter {
    @Volatile
    private var config: StartupConfig? = null

    fun current(): StartupConfig? = config

    fun update(config: StartupConfig?) {
        this.config = config
    }

    suspend fun request(): StartupConfig? = config

    class StartupConfig(private val widgetTool: WidgetTool?) {
        fun widgetTool(): WidgetTool? = widgetTool
    }

    /** [status]: "1" shows the widget tools, another value hides them, empty leaves it to the device. */
    class WidgetTool(private val status: String?) {
        fun status(): String? = status
    }
}
