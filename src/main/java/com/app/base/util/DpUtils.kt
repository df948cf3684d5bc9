/*
 * Converts dp to pixels through DensityHelper, truncating the fraction, e.g. 10.7 to 10.
 */
package com.app.base.util

import app.core.base.util.DensityHelper

object DpUtils {
    fun dpToPx(dp: Float): Int = DensityHelper.dpToPx(dp).toInt()
}
