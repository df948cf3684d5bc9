package app.kits

import android.content.pm.ApplicationInfo
import app.core.base.BaseApp

/**
 * Reads the installed app's debuggable flag on each call.
 */
object KitsEnv {
    /** Whether the app is a debuggable build. */
    fun isDebug(): Boolean = BaseApp.instance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
