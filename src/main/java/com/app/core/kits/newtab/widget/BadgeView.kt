package com.app.core.kits.newtab.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A tab view with a badge: the title (android.R.id.text1, filled by TabLayout from the tab's text)
 * and a red badge at its top end, a dot or a count.
 */
class BadgeView(context: Context) : FrameLayout(context) {
    private val badge = TextView(context)

    init {
        // TabLayout fills a custom tab view's text only into a view with id android.R.id.text1, so
        // this id must stay.
        addView(TextView(context).apply { id = android.R.id.text1; gravity = Gravity.CENTER },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        badge.apply {
            setTextColor(Color.WHITE)
            textSize = 9f
            gravity = Gravity.CENTER
            // An oval with empty text and the 8 dp minimum size draws as a dot. With a count it
            // grows to fit the text.
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            }
            minWidth = dp(8)
            minHeight = dp(8)
            visibility = View.GONE
        }
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    /** Shows or hides the badge as a plain dot. */
    fun setBadge(visible: Boolean) {
        // Clear the text so an earlier count does not show inside the dot.
        badge.text = ""
        badge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the count in the badge; zero or less hides it. */
    fun setBadge(count: Int) {
        // The text is set even when the badge is hidden, e.g. 0 is set as text but the view is
        // GONE.
        badge.text = count.toString()
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Truncates toward zero, e.g. 8 dp is 12 px at density 1.5 and 21 px at 2.625.
     */
    private fun dp(v: Int): Int = (v * resources.displayMetrics.density).toInt()
}
