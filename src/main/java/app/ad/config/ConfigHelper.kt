/*
 * Reads ad-position and XYX settings from CoreManager on AppScope, turns them into app models, and
 * passes each result, success or failure, to a loader in Settings. loadAdConfig hands its result
 * to pendingLoaders and then calls startCacheLoad. That method reads the stored result back and,
 * if it succeeded and CacheConfig allows caching, queues each AdCacheQueue entry with
 * AdLoadManager after a delay. The cacheStarted flag is set once that load is scheduled.
 * loadXyxConfig works on its own and feeds Settings loaders.
 */
package app.ad.config

import app.settings.Settings
import ad.loadmanager.AdLoadManager
import app.sdk.apiimpl.ad.preload.queue.AdCacheQueue
import com.brilavan.core.kinetic.api.CoreManager
import com.brilavan.core.kinetic.config.ADConfig
import com.brilavan.core.kinetic.config.XYXConfig
import com.brilavan.core.kinetic.config.XYXItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import app.sdk.api.core.ad.model.xyx.AdNativeInfo
import app.sdk.api.core.ad.model.xyx.XyxInfo
import app.core.log.AppLog as Logger
import app.sdk.api.core.ad.model.position.AdData
import app.sdk.api.core.ad.model.position.AdDataList
import app.sdk.api.result.ApiResult
import app.sdk.apiimpl.ad.cache.CacheConfig
import com.app.common.coroutine.AppScope

object ConfigHelper {

    /**
     * Set to true only after a successful result with caching enabled, and never reset here, so
     * any later call to startCacheLoad returns null without scheduling again.
     */
    private var cacheStarted = AtomicBoolean(false)

    fun loadAdConfig() {
        Logger.d("ConfigHelper", "loadAdConfig: ")
        AppScope.launch {
            // Any exception from reading or parsing becomes a failure result carrying its message,
            // so the loader still receives a result. This includes the NullPointerException that
            // parseAdConfig throws for an empty position list.
            val adDataListResult = try {
                val adConfig = CoreManager.getInstance().adConfig
                val adDataList = parseAdConfig(adConfig)
                ApiResult.success(adDataList)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.failure(message = e.message)
            }
            Settings.getInstance().pendingLoaders.onResult(adDataListResult)
            // Called after onResult so that startCacheLoad finds this result in
            // pendingLoaders.result. If the result is a failure, it schedules nothing.
            startCacheLoad()
        }
    }

    /**
     * Returns the launched job. It returns null if the load has already started, if there is no
     * successful result, or if caching is disabled.
     */
    fun startCacheLoad(): Job? {
        if (cacheStarted.get()) {
            return null
        }
        val response = Settings.getInstance().pendingLoaders.result
        Logger.d("ConfigHelper", "startLoad: response:${response?.isSuccess()}")
        if (response != null && response.isSuccess()) {
            val cacheAble = CacheConfig.getInstance().isCacheable
            Logger.d("ConfigHelper", "startLoad: cacheAble:$cacheAble")
            if (!cacheAble) {
                return null
            }
            cacheStarted.set(true)
            return AppScope.launch {
                // Waits five seconds before queuing. A null queue adds nothing.
                delay(5_000)
                val configList = AdCacheQueue.getInstance().queue
                if (configList != null) {
                    for (config in configList) {
                        AdLoadManager.get().addLoad(config)
                    }
                }
            }
        }
        return null
    }
    fun loadXyxConfig() {
        Logger.d("ConfigHelper", "loadXyxConfig: ")
        AppScope.launch {
            val infoResult = try {
                val xyxConfig = CoreManager.getInstance().xyxConfig
                val xyxInfo = parseXyxConfig(xyxConfig)
                ApiResult.success(xyxInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                ApiResult.failure(message = e.message)
            }
            Settings.getInstance().loaders.onResult(infoResult)
        }
    }

    /**
     * Each of the five lists is converted separately, and a null source list stays null in XyxInfo
     * rather than becoming an empty list.
     */
    fun parseXyxConfig(config: XYXConfig): XyxInfo {
        Objects.requireNonNull(config, "parseXyxConfig error, config is null")
        return XyxInfo(
            config.videoList?.let { convertItems(it) },
            config.popList?.let { convertItems(it) },
            config.actionList?.let { convertItems(it) },
            config.itemList?.let { convertItems(it) },
            config.toolList?.let { convertItems(it) },
        )
    }

    fun convertItems(itemList: List<XYXItem>): List<AdNativeInfo> {
        return itemList.map { toItem(it) }
    }

    /**
     * Throws before switching to IO if positionList is null or empty. Null entries are skipped
     * without notice, and so are entries missing name, type or strategy. For example, three
     * positions where one lacks a strategy give an AdDataList of two.
     */
    suspend fun parseAdConfig(adConfig: ADConfig): AdDataList {
        Objects.requireNonNull(adConfig, "parseAdConfig error, adConfig is null")
        val itemList = adConfig.positionList
        if (itemList == null || itemList.isEmpty()) {
            throw NullPointerException("parseAdConfig error, adConfig.adPositionList is empty")
        }
        return withContext(Dispatchers.IO) {
            val dataList: MutableList<AdData> = mutableListOf()
            for (item in itemList) {
                if (item == null) {
                    continue
                }
                val adCode = item.name
                val adType = item.type
                val priority = item.strategy
                if (adCode == null || adType == null || priority == null) {
                    continue
                }
                val adData = AdData(adCode, adType, priority)
                dataList.add(adData)
            }
            for (adData in dataList) {
                Logger.d("ConfigHelper", "parseAdConfig: adData:$adData")
            }
            AdDataList(dataList)
        }
    }

    fun toItem(item: XYXItem): AdNativeInfo {
        // Type 3 items map to type 2, all others to type 1
        val type = if (item.type == 3) 2 else 1
        // The other fields are copied unchanged, and the source XYXItem is passed as the final
        // argument.
        return AdNativeInfo(
            item.image,
            type,
            item.title,
            item.desc,
            item.icon,
            item.linkUrl,
            item.open,
            item.openParam,
            item
        )
    }

}
