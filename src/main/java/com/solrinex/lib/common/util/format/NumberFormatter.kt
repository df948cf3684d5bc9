package com.solrinex.lib.common.util.format

import java.text.DecimalFormat

/** Shows a number with at most two decimals and no trailing zeros, e.g. 12, 12.5, 12.35. */
class NumberFormatter {
    private val format = DecimalFormat("0.##")

    /**
     * DecimalFormat is not thread-safe, so calls share one lock. The separator follows the default
     * locale, e.g. 12.5 may show as "12,5".
     */
    fun format(value: Float): String = synchronized(format) { format.format(value.toDouble()) }

    companion object {
        val instance = NumberFormatter()
    }
}
