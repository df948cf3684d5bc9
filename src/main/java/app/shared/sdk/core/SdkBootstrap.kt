package app.shared.sdk.core

import app.api.sdk.kinetic.KineticSdk
import app.core.base.BaseApp
import app.sdk.config.impl.KineticSdkImpl
import app.scheduler.work.WorkScheduler
import app.shared.sdk.core.config.ConfigCenter

/** Starts the SDKs that may only run once the user agreed and the permissions were asked. */
object SdkBootstrap {
    /** The config SDK; each MM config it loads goes to the app's config holders. */
    @JvmStatic
    val kinetic: KineticSdk = KineticSdkImpl().apply {
        // Only a successful load of the MM type reaches ConfigCenter; a null mmConfig is skipped.
        setCfgCallback { type, status ->
            if (type == mmTypeCode && statusChecker.isSuccess(status)) mmConfig?.let(ConfigCenter::load)
        }
    }

    /**
     * Call once, after consent and the permission requests. Each call inits the SDK and enqueues
     * every work again.
     */
    fun postInit() {
        kinetic.init(BaseApp.instance())
        WorkScheduler.instance.run {
            // The config flag loads before any work is enqueued.
            loadConfigFlag()
            enqueueOlCfgUpdate(0)
            enqueueDailyAlive(0)
            enqueueAnalyse(0)
            enqueueConfigUpdate(0)
            enqueueConfigDog(0)
            enqueueMmcUpdate(0)
            enqueueAliveStWork(0)
        }
    }
}
