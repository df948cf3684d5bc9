/*
 * Drives the app's startup sequence as a chain of steps on a StepRunner, built in onCreate and
 * launched in the activity's coroutine scope. The steps are registered in this order: wait for
 * remote config, report how long it took, show the agreement, request permissions, run SDK
 * post-init, show the wallpaper once, show the splash, maybe open widget tools, then go to the
 * main page. Each step reports back through a continuation, and the runner's finish callback
 * closes the activity with a fade. The wallpaper flag is saved and restored through the instance
 * state so a recreated activity skips that step.
 */
package app.startup.flow

import android.app.Activity
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import app.base.kit.core.common.helper.StepRunner
import app.base.kit.core.common.ui.AppRegistry
import app.base.kit.core.common.ui.BaseActivity
import app.base.kit.core.common.ui.StepHelper
import app.device.core.check.DeviceChecks
import app.shared.sdk.core.DurationFormat
import app.shared.sdk.core.SdkBootstrap
import app.shared.sdk.core.StatsTracker
import app.shared.sdk.core.config.ConfigCenter
import app.shared.sdk.util.ElapsedTimer
import app.shared.sdk.util.route.EntryProvider
import app.startup.flow.controller.StartupController
import com.tz.gg.kits.lock.KHReceiver
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

open class StartupActivity : BaseActivity() {

    /**
     * Built lazily on first access, so it is created inside onCreate when setPermissions is first
     * called.
     */
    private val flowLazy: StartupController by lazy {
        StartupController(this)
    }

    // "1" once the wallpaper step has been shown; kept across recreation
    var wallpaperPassed: String = "0"

    val flow: StartupController get() = flowLazy

    override fun initView() {}

    /**
     * Open so subclasses can change how the activity closes; the fade animations are applied to
     * the exit by calling overridePendingTransition right after finish.
     */
    open fun finishWithFade() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatsTracker.track("app_start_show")
        // A missing or empty saved value leaves the default "0", so the wallpaper step runs again.
        if (savedInstanceState != null) {
            val passed = savedInstanceState.getString("wpPassed")
            if (!passed.isNullOrEmpty()) {
                wallpaperPassed = passed
            }
        }
        KHReceiver("startup", object : KHReceiver.Callback {
            override fun onEvent(code: String) {
            }
        }).register(this)
        // Registered with enabled set to true, so this callback handles Back while the activity is
        // alive.
        onBackPressedDispatcher.addCallback(BackPressedCallback())
        // Set before any step is added, so the permission step uses the array from the overridable
        // getRequiredPermissions.
        flow.setPermissions(getRequiredPermissions())
        // Shared by the first two steps: started and stopped around awaitConfig in step one, then
        // read in step two.
        val timer = ElapsedTimer()
        val scope = activityScope()
        val runner = StepRunner.create()
        // Runs finishWithFade through the runner's finish callback, not from any single step.
        runner.doOnFinish(Runnable {
            finishWithFade()
        })
        runner.applyConfig(runner.defaultConfig())
        StepHelper.addStep(this, runner) { cont ->
            StatsTracker.track("app_startflow_wait_config")
            activityScope().launch {
                StatsTracker.track("app_waiting_configuration")
                timer.start()
                flow.awaitConfig()
                timer.stop()
                // Resumed only after the timer stops, so the next step always reads a finished
                // measurement.
                cont.resume(true)
            }
        }
        StepHelper.addStep(this, runner) { cont ->
            StatsTracker.track("app_startflow_config_complate")
            val ms = timer.elapsed()
            val duration = DurationFormat.format(ms)
            StatsTracker.trackWithParams("app_configuration_complete", bundleOf("duration" to duration))
            flow.logger().info("config completed: $ms")
            cont.resume(true)
        }
        StepHelper.addStep(this, runner) { cont ->
            StatsTracker.track("app_startflow_agreement")
            flow.showAgreement { result ->
                if (result != Activity.RESULT_OK) {
                    flow.logger().info("not agree")
                    // A refused agreement resumes with false instead of true; the flow is told
                    // through this value and not through an exception.
                    cont.resume(false)
                } else {
                    cont.resume(true)
                }
            }
        }
        StepHelper.addStep(this, runner) { cont ->
            StatsTracker.track("app_startflow_permission")
            // The callback resumes with true whatever the permission outcome.
            flow.requestPermissions { cont.resume(true) }
        }

        runner.addStep(object : StepRunner.Step() {
            // Added directly with suspendCoroutine instead of StepHelper, and it resumes right
            // after SdkBootstrap.postInit returns.
            override suspend fun execute(): Boolean = suspendCoroutine { continuation ->
                val cont = StepRunner.StepContinuation(continuation)
                StatsTracker.track("app_startflow_postinitsdk")
                SdkBootstrap.postInit()
                cont.resume(true)
            }
        })

        StepHelper.addStep(this, runner) { cont ->
            StatsTracker.track("app_startflow_wallpaper")
            if (wallpaperPassed == "1") {
                flow.logger().info("show passed wallpaper")
                cont.resume(true)
                return@addStep
            }

            // Set before the wallpaper is shown, so if the activity is recreated while it is on
            // screen, the saved "1" skips the step.
            wallpaperPassed = "1"

            flow.showWallpaper { cont.resume(true) }
        }
        StepHelper.addStep(this, runner) { cont ->
            StatsTracker.track("app_startflow_splash")
            flow.logger().info("show splash")
            val splash = SplashFragment.newInstance()
            splash.show(supportFragmentManager).subscribeBy(onNext = { cont.resume(true) })
        }
        StepHelper.addStep(this, runner) { cont ->
            StatsTracker.track("app_startflow_widget")
            flow.logger().info("show widget tool")
            // Resumed before widget tools are opened, so the step's result does not depend on
            // whether they start.
            cont.resume(true)
            showWidgetToolsIfNeeded()
        }
        runner.addStep(object : StepRunner.Step() {
            override suspend fun execute(): Boolean {
                StatsTracker.track("app_startflow_main_page")
                flow.logger().info("to main")
                redirectToMain()
                return true
            }
        })
        scope.launch { runner.run() }
    }

    override fun onDestroy() {
        super.onDestroy()
        StatsTracker.track("app_start_close")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString("wpPassed", wallpaperPassed)
        }
    }

    /**
     * The outer let only orders the log call first. The result is startMain's return value, or -1
     * when the provider is not an EntryProvider.
     */
    open fun redirectToMain() =
        flow.logger().info("simple redirect to main").let {
            AppRegistry.get().provider().let {
                if (it is EntryProvider) it.router().startMain(this, null) else -1
            }
        }

    open fun getRequiredPermissions() = arrayOf(
        "android.permission.READ_PHONE_STATE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    open fun showWidgetToolsIfNeeded(): Int {
        val config = ConfigCenter.current()
        val status = config?.widgetTool()?.status()
        val needShow: Boolean
        // With no configured status the device checks decide. Otherwise only "1" shows the tools:
        // "0" or any other text gives false.
        if (status.isNullOrEmpty()) {
            flow.logger().warn("widget tools with default status")
            needShow =
                !DeviceChecks.isRestrictedDevice() && !DeviceChecks.isRestrictedChannel()
        } else {
            needShow = status == "1"
        }

        // Stays -1 unless the tools are shown and the provider is an EntryProvider, in which case
        // it holds startWidgetTools's return value.
        var result = -1
        if(needShow){
            AppRegistry.get().provider().let {
                if(it is EntryProvider) result = it.router().startWidgetTools(this,null)
            }
        } else {
            flow.logger().info("no need widget tools")
        }
        return result
    }

    inner class BackPressedCallback : OnBackPressedCallback(true) {
        // Back presses are swallowed while the startup flow runs.
        override fun handleOnBackPressed() {
        }
    }
}
