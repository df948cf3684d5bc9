/*
 * A process-wide singleton that starts the DNSDK platform SDK and routes the results of its config
 * loads. init first runs the once-only Application hook, then registers the ad-parameter and
 * config-load callbacks, and only then builds the SDK config and calls DNSDK.init. When a config
 * load finishes, every listener added through addCfgLoadedCallBack is told first; only a SUCCESS
 * result then loads ad or XYX config through ConfigHelper. PlatformConfig flags decide whether the
 * SDK hooks and init run.
 */
package app.platform.manager

import android.app.Application
import android.content.Context
import android.util.Log
import app.ad.config.ConfigHelper
import app.platform.ad.common.params.callback.ADParamCallback
import com.brilavan.ad.common.ADManager
import com.brilavan.core.kinetic.api.Constant
import com.brilavan.core.kinetic.api.CoreManager
import com.brilavan.core.kinetic.api.DNConfig
import com.brilavan.core.kinetic.api.DNSDK
import java.util.concurrent.atomic.AtomicBoolean

class PlatformManager private constructor() {
    /**
     * Set through compareAndSet, so DNSDK.applicationOnCreate runs at most once, whether init or
     * applicationOnCreate is called first or called repeatedly.
     */
    private val initialized = AtomicBoolean(false)
    private val callbacksLazy = lazy { mutableListOf<CoreManager.CfgLoadedCallBack>() }
    val callbackList get() = callbacksLazy.value
    /**
     * With the default values both flags are true, so the SDK hooks and DNSDK.init both run.
     */
    val config = PlatformConfig()


    companion object {
        private val lazyInstance = lazy { PlatformManager() }
        fun getInstance() = lazyInstance.value
    }


    fun attachBaseContext(application: Application, context: Context?) {
        if (config.enableOriginSDKCallbacks) {
            DNSDK.applicationAttachBaseContext(application, context)
        }
    }


    fun init(context: Context) {
        // The cast needs the context's applicationContext to be an Application, otherwise it
        // throws ClassCastException.
        val application = context.applicationContext as Application
        applicationOnCreate(application)

        // 广告参数注册
        ADManager.getInstance().setADParamCallback(ADParamCallback())
        // 注册运管平台配置回调
        CoreManager.getInstance().setCfgLoadCallBack(CfgLoadCallback())

        val builder = DNConfig.Builder()
                .disallowPhoneState()       // 禁止READ_PHONE_STATE权限
                .disallowLocation()         // 关闭SDK收集地址信息
                .disallowAutoUpdate()       // 关闭自动更新
                .withLog(false)            // 关闭日志
        // This local shadows the field, which is why the field is read below as this.config.
        val config = builder.build()

        if (this.config.enableOriginSDKInit) {
            DNSDK.init(context, config)
        } else {
            // The data class toString prints both flags in this warning.
            Log.w("PlatformManager", "not init. ${this.config}")
        }

    }


    fun applicationOnCreate(application: Application) {
        if (initialized.compareAndSet(false, true)) {
            if (config.enableOriginSDKCallbacks) {
                DNSDK.applicationOnCreate(application)
            }
        }
    }


    fun addCfgLoadedCallBack(callback: CoreManager.CfgLoadedCallBack) {
        callbackList.add(callback)
    }


    inner class CfgLoadCallback : CoreManager.CfgLoadedCallBack {
        override fun onResult(cfgtype: Constant.CFGTYPE?, cfgcode: Constant.CFGCODE?) {
            Log.i("PlatformManager", "setCfgLoadCallBack type:$cfgtype result:$cfgcode")
            // Listeners are called before the SUCCESS check, so they also get failed results and a
            // null type.
            for (callback in callbackList) {
                callback.onResult(cfgtype, cfgcode)
            }
            if (cfgcode != Constant.CFGCODE.SUCCESS) {
                Log.e("PlatformManager", "setCfgLoadCallBack error, type:$cfgtype result:$cfgcode not SUCCESS")
                return
            }
            // A null type stops here after the listeners were notified, and types other than AD
            // and XYX are ignored.
            when (cfgtype ?: return) {
                Constant.CFGTYPE.CTYPE_AD -> {
                    ConfigHelper.loadAdConfig()
                }

                Constant.CFGTYPE.CTYPE_XYX -> {
                    ConfigHelper.loadXyxConfig()
                }

                else -> {}
            }
        }
    }


    data class PlatformConfig(
        val enableOriginSDKCallbacks: Boolean = true,
        val enableOriginSDKInit: Boolean = true,
    ) {
        /** Activity lifecycle forwarding to DNSDK follows the same flag as the Application hooks. */
        val isSdkEnabled: Boolean get() = enableOriginSDKCallbacks
    }

}
