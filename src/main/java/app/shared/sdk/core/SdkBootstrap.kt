package app.shared.sdk.core

import app.core.base.BaseApp
import app.platform.manager.PlatformManager

/** Starts the SDKs that may only run once the user agreed and the permissions were asked. */
object SdkBootstrap {
    fun postInit() {
        PlatformManager.getInstance().init(BaseApp.instance())
    }
}
