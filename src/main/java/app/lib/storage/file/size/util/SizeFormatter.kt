/*
 * Splits a byte count into a number and a unit by dividing by 1024 until the value drops below
 * 1024, stopping at TB.
 */
package app.lib.storage.file.size.util

import java.util.Locale

/** Splits a byte size into its number ("12.3") and unit ("MB") parts. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun scale(size: Long): Int {
        var index = 0
        var value = size.toDouble()
        // For example, 1572864 bytes becomes 1536 KB and then 1.5 MB, giving index 2.
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    fun formatSize(size: Long): CharSequence {
        val index = scale(size)
        val value = size / Math.pow(1024.0, index.toDouble())
        // Sizes under 1024 bytes print as whole numbers. Larger ones print one decimal, with
        // Locale.US fixing the decimal point as a dot.
        return if (index == 0) size.toString() else String.format(Locale.US, "%.1f", value)
    }

    fun formatUnit(size: Long): CharSequence = units[scale(size)]
}
