package app.core.common.proxy.config

import androidx.lifecycle.MutableLiveData

/**
 * The online config from the config server. The server is outside this build: the config holds
 * null until one is posted.
 */
object OnlineConfig {
    val liveConf = MutableLiveData<LiveConf?>(null)
}
