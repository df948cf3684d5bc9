package com.app.core.config.tabs

import app.core.common.proxy.config.LiveConf
import app.core.common.proxy.config.OnlineConfig

/** The tab config currently in force: the online config's. */
object CoroutineLaunchers {
    /**
     * Null until the online config has delivered a value, so callers must handle null.
     */
    fun currentLoader(): LiveConf? = OnlineConfig.liveConf.value
}
