package app.lockscreen.feature.cardscreen.core

import android.content.Context
import app.core.base.BaseApp

/** Whether the lock-screen card page may show; kept in SharedPreferences. */
object CardScreenConfig {
    private val prefs by lazy { BaseApp.instance().getSharedPreferences("card_screen", Context.MODE_PRIVATE) }

    /**
     * True until it is first set. apply writes to disk later, but reads see the new value at once.
     */
    var isEnabled: Boolean
        get() = prefs.getBoolean("enabled", true)
        set(value) = prefs.edit().putBoolean("enabled", value).apply()
}
