@file:JvmName("ViewClickExt")

package app.core.common.view

import android.view.View

private const val CLICK_INTERVAL = 500L

/** A click listener that ignores clicks within 500 ms of the last one handled. */
fun setSafeClickListener(view: View, listener: View.OnClickListener) {
    // last is kept per call, so each view throttles its own clicks.
    var last = 0L
    view.setOnClickListener {
        val now = System.currentTimeMillis()
        // Example: clicks at 0, 300 and 600 ms handle only 0 and 600.
        if (now - last >= CLICK_INTERVAL) {
            last = now
            listener.onClick(it)
        }
    }
}

fun setSafeClick(view: View, block: (View) -> Unit) = setSafeClickListener(view, View.OnClickListener(block))
