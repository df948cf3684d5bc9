package app.core.common.proxy.config

import oo00oo.oo0oOO.oOO0O0Oo

/** The online config, from the MM config: null until one has loaded. */
object OnlineConfig {
    val liveConf = oOO0O0Oo<LiveConf?>(null)
}
