package app.base.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.core.log.AppLog
import app.shared.sdk.util.route.EntryProvider

/** Entry pages of this app: the main page with the bottom tabs. There is no widget-tools page. */
class MainEntryProvider : EntryProvider, EntryProvider.Router {

    /**
     * The provider is its own router, so the one instance BaseApp registers serves both roles.
     */
    override fun router(): EntryProvider.Router = this

    /**
     * Always returns 0. The caller's extras, when given, go onto the intent as they are.
     */
    override fun startMain(activity: Activity, extras: Bundle?): Int {
        val intent = Intent(activity, MainActivity::class.java)
        extras?.let { intent.putExtras(it) }
        activity.startActivity(intent)
        return 0
    }

    /**
     * Starts nothing and always returns -1.
     */
    override fun startWidgetTools(activity: Activity, extras: Bundle?): Int {
        AppLog.tag("EntryProvider").info("no widget tools page")
        return -1
    }
}
