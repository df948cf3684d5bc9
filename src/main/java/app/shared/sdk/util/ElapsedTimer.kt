package app.shared.sdk.util

import android.os.SystemClock

/** Measures the time between [start] and [stop] in milliseconds. */
class ElapsedTimer {
    private var startAt = 0L
    private var stopAt = 0L

    fun start() {
        startAt = SystemClock.elapsedRealtime()
        // Zero marks "running", so a restart measures live again instead of up to the old stop.
        stopAt = 0L
    }

    fun stop() {
        stopAt = SystemClock.elapsedRealtime()
    }

    /** Up to [stop], or up to now while still running. */
    fun elapsed(): Long = (if (stopAt == 0L) SystemClock.elapsedRealtime() else stopAt) - startAt
}
