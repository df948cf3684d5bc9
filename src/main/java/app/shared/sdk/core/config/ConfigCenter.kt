package app.shared.sdk.core.config

import ad.core.api.config.source.ConfigValueSource
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.core.common.proxy.AppProxy
import app.core.common.proxy.MmConfig
import app.core.common.proxy.config.LiveConf
import app.core.common.proxy.config.OnlineConfig
import app.kits.config.RemoteConfig
import app.kits.config.model.NewsFeedConfig
import app.shared.sdk.core.SdkBootstrap
import com.app.core.config.tabs.model.StatusCallback
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Holds the startup config, read from the MM config that the config SDK loads; [load] also hands
 * the MM config's audit flag, tabs and news-feed settings to the holders that the pages read.
 */
object ConfigCenter {
    /**
     * Null until the first load. request waits for a non-null value here.
     */
    private val config = MutableStateFlow<StartupConfig?>(null)

    fun current(): StartupConfig? = config.value

    /**
     * Passing null clears the value, so the next request waits for a fresh load.
     */
    fun update(config: StartupConfig?) {
        this.config.value = config
    }

    /** Asks the config SDK for the MM config and answers once one has loaded. */
    suspend fun request(): StartupConfig? {
        // If mmConfig is still null after the refresh, nothing is loaded here. The wait below then
        // lasts until some later update.
        SdkBootstrap.kinetic.refreshMmConfig()
        SdkBootstrap.kinetic.mmConfig?.let(::load)
        // A StateFlow hands its current value at once, so after an earlier load this returns
        // without waiting. Callers bound the wait themselves.
        return config.filterNotNull().first()
    }

    /** MM values are strings; "tabs" and "news_feed" hold JSON. */
    fun load(mm: ConfigValueSource) {
        val gson = Gson()
        update(StartupConfig(WidgetTool(mm.getValueOrEmpty("widget_tool_status", ""))))
        // Only the exact string "1" turns audit on.
        AppProxy.mmConfigLiveData.publish(MmConfig(mm.getValueOrEmpty("audit", "") == "1"))
        // Steps run in order, so if this JSON fails to parse, the startup config and audit flag
        // are already published but the news feed is not.
        OnlineConfig.liveConf.publish(LiveConf(gson.fromJson(mm.getValueOrEmpty("tabs", ""), StatusCallback::class.java)))
        RemoteConfig.update(RemoteConfig.Config(gson.fromJson(mm.getValueOrEmpty("news_feed", ""), NewsFeedConfig::class.java)))
    }

    /** Sets the value on the main thread; a config reloaded by a background work posts it. */
    private fun <T> MutableLiveData<T>.publish(value: T) =
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)

    /**
     * widgetTool may be null. Readers must handle it.
     */
    class StartupConfig(private val widgetTool: WidgetTool?) {
        fun widgetTool(): WidgetTool? = widgetTool
    }

    /** [status]: "1" shows the widget tools, another value hides them, empty leaves it to the device. */
    class WidgetTool(private val status: String?) {
        fun status(): String? = status
    }
}
