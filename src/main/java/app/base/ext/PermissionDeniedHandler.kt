package app.base.ext

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import app.core.base.BaseApp

/** After a permanent denial: tells the user and opens the app's system settings page. */
object PermissionDeniedHandler {
    fun handle() {
        val context = BaseApp.instance()
        Toast.makeText(context, "请在设置中开启存储权限", Toast.LENGTH_SHORT).show()
        // NEW_TASK is needed because the context is the application, not an activity.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
