package app.sdk.apiimpl.ad.preload.queue

import com.app.apiimpl.ad.manager.load.IAdLoad
import java.util.concurrent.CopyOnWriteArrayList

/** The ad loads to run ahead once the ad config is in. */
class AdCacheQueue private constructor() {
    /**
     * Iteration sees a snapshot and never throws on concurrent adds, while each add copies the
     * whole list.
     */
    val queue: MutableList<IAdLoad> = CopyOnWriteArrayList()

    companion object {
        private val holder = lazy { AdCacheQueue() }

        @JvmStatic
        fun getInstance(): AdCacheQueue = holder.value
    }
}
