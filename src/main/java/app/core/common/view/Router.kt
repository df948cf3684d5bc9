/*
 * Opens a page by route path through RouteNavigator, callable statically from Java.
 */
package app.core.common.view

import android.content.Context
import app.router.core.RouteNavigator

object Router {
    @JvmStatic
    fun open(context: Context, path: String) = RouteNavigator.navigate(context, path)
}
