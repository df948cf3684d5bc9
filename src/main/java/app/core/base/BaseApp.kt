/*
 * attachBaseContext records the instance behind instance() and passes the base context to the
 * platform manager. onCreate then fills the context holder, starts MMKV and ARouter, loads the
 * route table, registers the main entry provider and lets the platform manager run. After that it
 * registers the screen-off and battery receivers and forwards activity create, resume and pause
 * callbacks to SdkBootstrap.kinetic.
 */
package app.core.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import app.base.kit.core.common.ui.AppRegistry
import app.base.ui.main.MainEntryProvider
import app.cardscreen.CardScreenActivity
import app.platform.manager.PlatformManager
import app.shared.sdk.core.SdkBootstrap
import androidx.work.Configuration
import battery.receiver.BatteryStatusReceiver
import com.alibaba.android.arouter.launcher.ARouter
import com.base.lib.common.app.context.AppContextHolder
import com.tencent.mmkv.MMKV

/** The application: sets up what the pages and SDKs use before the first page starts. */
open class BaseApp : Application(), Configuration.Provider {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set first, so instance() already works during the rest of startup.
        app = this
        PlatformManager.getInstance().attachBaseContext(this, base)
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.INSTANCE.setContext(this)
        MMKV.initialize(this)
        // AppRoutes.register adds groups to ARouter's instance, so ARouter must be initialised
        // before it.
        ARouter.init(this)
        AppRoutes.register()
        // This provider opens MainActivity for the main entry and returns -1 for widget tools.
        AppRegistry.get().register(MainEntryProvider())
        PlatformManager.getInstance().applicationOnCreate(this)
        // Screen-off and the battery's sticky state reach only receivers registered at run time.
        registerReceiver(CardScreenActivity.ScreenOffReceiver(), IntentFilter(Intent.ACTION_SCREEN_OFF))
        // Besides the sticky battery state, this receiver also gets plug and unplug events.
        registerReceiver(BatteryStatusReceiver(), IntentFilter(Intent.ACTION_BATTERY_CHANGED).apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        })
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) = SdkBootstrap.kinetic.onActivityCreated(activity)
            override fun onActivityResumed(activity: Activity) = SdkBootstrap.kinetic.onActivityResumed(activity)
            override fun onActivityPaused(activity: Activity) = SdkBootstrap.kinetic.onActivityPaused(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** WorkManager's settings: it starts on demand, at its first use. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        // Set in attachBaseContext; calling instance() before that throws
        // UninitializedPropertyAccessException.
        private lateinit var app: BaseApp

        @JvmStatic
        fun instance(): Context = app
    }
}
