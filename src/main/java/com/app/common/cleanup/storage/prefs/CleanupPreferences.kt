/*
 * Stores the clean-up menus as JSON strings and the last scan time in one private preferences
 * file. Both companion accessors return the same lazily built instance, and every write uses
 * apply, which returns before the value reaches disk.
 */
package com.app.common.cleanup.storage.prefs

import android.content.Context
import app.core.base.BaseApp

/** SharedPreferences of the clean-up home: menu JSON (empty = absent) and the last scan time. */
class CleanupPreferences private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("cleanup_prefs", Context.MODE_PRIVATE)

    /**
     * Reads 0 until a time has been stored.
     */
    var lastScanTime: Long
        get() = prefs.getLong("last_scan_time", 0L)
        set(value) = prefs.edit().putLong("last_scan_time", value).apply()

    fun getHomeMenuJson(): String = prefs.getString("home_menu", "") ?: ""
    fun setHomeMenuJson(json: String) = prefs.edit().putString("home_menu", json).apply()
    fun getBusinessMenuJson(): String = prefs.getString("business_menu", "") ?: ""
    fun setBusinessMenuJson(json: String) = prefs.edit().putString("business_menu", json).apply()
    fun getJumpMenuJson(): String = prefs.getString("jump_menu", "") ?: ""

    companion object {
        /**
         * Built on first access from the application object; lazy's default lock makes concurrent
         * first calls share one instance.
         */
        private val shared by lazy { CleanupPreferences(BaseApp.instance()) }

        fun getInstance(): CleanupPreferences = shared
        fun instance(): CleanupPreferences = shared
    }
}
