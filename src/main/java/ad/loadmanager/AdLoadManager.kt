package ad.loadmanager

import com.app.apiimpl.ad.entity.AdStatus
import com.app.apiimpl.ad.manager.load.AdLoaderGroup
import com.app.apiimpl.ad.manager.load.IAdLoad
import com.app.apiimpl.ad.queue.AdLoadQueue
import com.app.common.coroutine.AppScope
import app.settings.Settings
import app.core.log.AppLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Description:
 *     IAdLoad 加载队列
 *     依次出队加载
 *     根据广告数据的 key 进行分组，相同 key 的广告请求交给同一个 AdLoaderGroup 进行加载
 */
class AdLoadManager private constructor() {
    companion object {
        private val lazyInstance = lazy { AdLoadManager() }
        val instance: AdLoadManager get() = lazyInstance.value

        fun get(): AdLoadManager = instance
    }

    private val loaders: ConcurrentHashMap<String, AdLoaderGroup> = ConcurrentHashMap()

    private val queue = AdLoadQueue<IAdLoad>()

    private var loading = AtomicBoolean(false)

    fun addFirstLoad(iAdLoad: IAdLoad) {
        AppScope.launch {
            iAdLoad.updateStatus(AdStatus.LOADING)
            // Puts this load ahead of everything already queued, unlike addLoad.
            queue.addFirst(iAdLoad)
            startLoad()
        }
    }

    fun preLoadOpt(iAdLoad: IAdLoad): Boolean {
        val allAdInterrupt = Settings.getInstance().allInterrupt
        // A null interceptor means nothing is blocked; a blocked load is marked LOAD_FAILED by the
        // caller.
        if (allAdInterrupt != null && allAdInterrupt.apply(iAdLoad.getAdData())) {
            AppLog.log("AdLoadManager", "preLoadOpt: 广告加载被拦截")
            return false
        }
        return true
    }

    fun startLoad() {
        AppLog.log("AdLoadManager", "startLoad")
        // Only one caller at a time takes the flag. Reentrant calls while a drain is running return
        // here and rely on the running loop to pick up their items.
        if (!loading.compareAndSet(false, true)) {
            AppLog.log("AdLoadManager", "startLoad: 正在加载中")
            return
        }
        while (true) {
            // Drains until the queue is empty, so items added during dispatch are handled in this
            // same pass.
            val iAdLoad = queue.poll() ?: break
            if (preLoadOpt(iAdLoad)) {
                dispatch(iAdLoad)
            } else {
                iAdLoad.updateStatus(AdStatus.LOAD_FAILED)
            }
        }
        loading.set(false)
        // An item queued after the last poll but before the flag was cleared is drained now.
        if (!queue.isEmpty()) startLoad()
    }

    fun addLoad(iAdLoad: IAdLoad) {
        AppScope.launch {
            iAdLoad.updateStatus(AdStatus.LOADING)
            queue.add(iAdLoad)
            startLoad()
        }
    }

    fun dispatch(iAdLoad: IAdLoad) {
        getLoader(iAdLoad)?.dispatch(iAdLoad)
    }

    private fun getLoader(iAdLoad: IAdLoad): AdLoaderGroup? {
        val key = iAdLoad.getAdData().getKey()
        // Data with an empty key is never grouped, so dispatch and remove skip it silently.
        if (key.isEmpty()) {
            return null
        }

        // Reuses one group per key so requests sharing a key load through the same AdLoaderGroup.
        var loader = loaders[key]
        if (loader == null) {
            loader = AdLoaderGroup(key)
            // A group that another thread put first wins, so every caller gets the same one.
            loader = loaders.putIfAbsent(key, loader) ?: loader
        }
        return loader
    }

    fun remove(iAdLoad: IAdLoad) {
        AppScope.launch {
            queue.remove(iAdLoad)
            getLoader(iAdLoad)?.remove(iAdLoad)
        }
    }

}
