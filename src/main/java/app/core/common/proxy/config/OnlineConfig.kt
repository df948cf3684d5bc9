package app.core.common.proxy.config

import androidx.lifecycle.MutableLiveData

/** The online config, from the MM config: null until one has loaded. */
object OnlineConfig {
    /**
     * Observers get null first and should treat it as not loaded.
     */
    val liveConf = MutableLiveData<LiveConf?>(null)
}
