package com.app.common.ext

import android.view.View
import app.core.common.view.setSafeClick

/**
 * Only forwards to setSafeClick, so the repeat window is decided there.
 */
object ViewClicks {
    /** A click that ignores repeats within 500 ms. */
    fun setThrottleClick(view: View, block: (View) -> Unit) = setSafeClick(view, block)
}
