package app.core.common.view

import android.content.Context
import app.router.core.RouteNavigator

/** Opens the clean-up settings page. */
object SettingsNavigator {
    /**
     * The path is the route key and must equal the settings page's registered path.
     */
    fun open(context: Context) = RouteNavigator.navigate(context, "/cleanup/fragment/setting")
}
