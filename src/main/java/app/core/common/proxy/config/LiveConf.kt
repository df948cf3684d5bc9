package app.core.common.proxy.config

import com.app.core.config.tabs.model.StatusCallback

/** The online config: the tabs of the config-driven pager. */
data class LiveConf(private val tabs: StatusCallback?) {
    /**
     * Null when built without tabs.
     */
    fun statusCallback(): StatusCallback? = tabs
}
