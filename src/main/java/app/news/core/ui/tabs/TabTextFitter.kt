package app.news.core.ui.tabs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Measures the tab labels against the tab bar's width and reports the one text scale that makes
 * them fill it (at most [MAX_SCALE]), for each label, then [Callback.onFinished].
 */
class TabTextFitter {
    interface Callback {
        fun onScaled(textView: TextView, scale: Float)

        fun onFinished()
    }

    private var callback: Callback? = null
    private val labels = mutableListOf<TextView>()

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Forgets the labels of the previous fit. */
    fun reset() {
        // fit appends to labels, so without reset between fits labels are counted twice and the
        // scale shrinks.
        labels.clear()
    }

    fun fit(tabLayout: TabLayout) {
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.view?.let { findText(it) }?.let { labels.add(it) }
        }
        // Text width plus padding. E.g. labels of 100 and 150 px with 20 px padding each give 290,
        // and a 360 px bar then scales by 1.24, under the 1.3 cap.
        val needed = labels.sumOf { (it.paint.measureText(it.text.toString()) + it.totalPaddingLeft + it.totalPaddingRight).toDouble() }
        // A bar not laid out yet (width 0), or no measurable text, gives no scale, but onFinished
        // still runs.
        if (needed > 0 && tabLayout.width > 0) {
            // A scale below 1 shrinks the labels to fit.
            val scale = (tabLayout.width / needed).toFloat().coerceAtMost(MAX_SCALE)
            labels.forEach { callback?.onScaled(it, scale) }
        }
        callback?.onFinished()
    }

    private fun findText(view: View): TextView? {
        if (view is TextView) return view
        if (view is ViewGroup) {
            // Returns the first TextView depth-first.
            for (i in 0 until view.childCount) findText(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    companion object {
        const val MAX_SCALE = 1.3f
    }
}
