package app.shared.sdk.core

/** Labels a duration for the stats: whole seconds, e.g. "0s", "1s", "12s". */
object DurationFormat {
    /**
     * Truncates toward zero: 1999 ms gives "1s", and -500 gives "0s".
     */
    fun format(ms: Long): String = "${ms / 1000}s"
}
