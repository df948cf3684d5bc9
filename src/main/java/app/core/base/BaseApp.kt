package app.core.base

import android.app.Application
import android.content.Context
import app.base.kit.core.common.ui.AppRegistry
import app.base.ui.main.MainEntryProvider
import app.platform.manager.PlatformManager
import com.alibaba.android.arouter.launcher.ARouter
import com.base.lib.common.app.context.AppContextHolder
import com.tencent.mmkv.MMKV

/** The application: sets up what the pages and SDKs use before the first page starts. */
open class BaseApp : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        app = this
        PlatformManager.getInstance().attachBaseContext(this, base)
    }

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.INSTANCE.setContext(this)
        MMKV.initialize(this)
        ARouter.init(this)
        AppRegistry.get().register(MainEntryProvider())
        PlatformManager.getInstance().applicationOnCreate(this)
    }

    companion object {
        private lateinit var app: BaseApp

        @JvmStatic
        fun instance(): Context = app
    }
}
