package app.startup.flow.controller

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.core.log.AppLog
import app.shared.sdk.core.config.ConfigCenter
import app.startup.flow.StartupActivity
import cn.glhandroiddwn.ujctsoptic.fld.R
import kotlinx.coroutines.withTimeoutOrNull

/** The start page's prompts: config wait, agreement, permissions and wallpaper. */
class StartupController(private val activity: StartupActivity) {
    private val log = AppLog.tag("StartupFlow")
    private var permissions: Array<String> = emptyArray()
    private var permissionCallback: (() -> Unit)? = null

    // Registered while the activity is being created, as the result API requires.
    private val permissionLauncher =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            log.info("permissions answered: $result")
            // The callback is cleared before it runs, so a later answer cannot run it twice. It
            // may also safely register a new one.
            val cb = permissionCallback
            permissionCallback = null
            cb?.invoke()
        }

    fun logger(): AppLog.Tagged = log

    /**
     * Must be called before requestPermissions. The default is an empty array.
     */
    fun setPermissions(perms: Array<String>) {
        permissions = perms
    }

    /** Returns once the config server answered, or after [CONFIG_WAIT_MS]. */
    suspend fun awaitConfig() {
        // After CONFIG_WAIT_MS the request is cancelled and config is null. Startup then goes on
        // without it.
        val config = withTimeoutOrNull(CONFIG_WAIT_MS) { ConfigCenter.request() }
        log.info("config: $config")
    }

    /** [cb] gets -1 ([Activity.RESULT_OK]) when the user agrees, [Activity.RESULT_CANCELED] when not. */
    fun showAgreement(cb: (Int) -> Unit) {
        // Not cancelable, so back or an outside touch cannot close it. cb always gets one of the
        // two answers.
        AlertDialog.Builder(activity)
            .setTitle(R.string.startup_agreement_title)
            .setMessage(R.string.startup_agreement_message)
            .setCancelable(false)
            .setPositiveButton(R.string.startup_agreement_agree) { _, _ -> cb(Activity.RESULT_OK) }
            .setNegativeButton(R.string.startup_agreement_disagree) { _, _ ->
                cb(Activity.RESULT_CANCELED)
            }
            .show()
    }

    /** Asks for the permissions set by [setPermissions]; [cb] runs once answered, whatever the answer. */
    fun requestPermissions(cb: () -> Unit) {
        // A second call before the answer replaces this callback, and the earlier one never runs.
        permissionCallback = cb
        permissionLauncher.launch(permissions)
    }

    /** The wallpaper prompt is a device service outside this build, so it ends at once. */
    fun showWallpaper(cb: () -> Unit) {
        log.info("wallpaper prompt not available")
        cb()
    }

    companion object {
        /**
         * 3000 ms, that is 3 seconds.
         */
        const val CONFIG_WAIT_MS = 3000L
    }
}
