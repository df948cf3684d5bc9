/*
 * Reads colours and strings through the application context, so callers need none.
 */
package app.core.base.util

import androidx.core.content.ContextCompat
import app.core.base.BaseApp

/** Resources of the application context. */
object ResHelper {
    fun getColor(id: Int): Int = ContextCompat.getColor(BaseApp.instance(), id)

    fun getString(id: Int): String = BaseApp.instance().getString(id)
}
