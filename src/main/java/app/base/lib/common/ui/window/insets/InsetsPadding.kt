/*
 * Records the view's padding when built. On each insets pass it sets the padding to that base plus
 * the system window inset on the chosen sides, so repeated passes don't add up.
 */
package app.base.lib.common.ui.window.insets

import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat

/** Adds the system bars' inset on one side of a view to that side's padding. */
class InsetsPadding private constructor(private val view: View) {
    /**
     * The base is captured once, so padding set later by other code is overwritten on the next
     * insets pass.
     */
    private val left = view.paddingLeft
    private val top = view.paddingTop
    private val right = view.paddingRight
    private val bottom = view.paddingBottom

    /** [gravity]: the sides, e.g. [Gravity.TOP]. */
    fun applyPadding(gravity: Int) {
        // For example, Gravity.TOP or Gravity.LEFT pads the top and left sides. Only LEFT and
        // RIGHT match horizontally, so START or END pads neither side.
        val vertical = gravity and Gravity.VERTICAL_GRAVITY_MASK
        val horizontal = gravity and Gravity.HORIZONTAL_GRAVITY_MASK
        // This replaces any earlier listener on the view, so the last applyPadding call wins.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(
                left + if (horizontal == Gravity.LEFT) insets.systemWindowInsetLeft else 0,
                top + if (vertical == Gravity.TOP) insets.systemWindowInsetTop else 0,
                right + if (horizontal == Gravity.RIGHT) insets.systemWindowInsetRight else 0,
                bottom + if (vertical == Gravity.BOTTOM) insets.systemWindowInsetBottom else 0
            )
            // The insets are passed on unconsumed.
            insets
        }
        // Requests a fresh insets pass so the padding applies without waiting for the next change.
        ViewCompat.requestApplyInsets(view)
    }

    companion object {
        fun of(view: View): InsetsPadding = InsetsPadding(view)
    }
}
