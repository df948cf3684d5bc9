/*
 * Converts dp to px by system density: 16 dp at 2.0 is 32.
 */
package app.core.base.util

import android.content.res.Resources

object DensityHelper {
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
