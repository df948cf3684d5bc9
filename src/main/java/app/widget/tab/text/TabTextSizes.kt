/*
 * applyScale visits each tab's view, and scaleTexts recurses through nested groups, so TextViews
 * at any depth are scaled. Repeated calls compound.
 */
package app.widget.tab.text

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class TabTextSizes {
    companion object {
        /** Multiplies the text size of every tab label by [scale]. */
        fun applyScale(tabLayout: TabLayout, scale: Float) {
            for (i in 0 until tabLayout.tabCount) {
                tabLayout.getTabAt(i)?.view?.let { scaleTexts(it, scale) }
            }
        }

        private fun scaleTexts(view: View, scale: Float) {
            if (view is TextView) {
                // textSize is in pixels, so it is set back in COMPLEX_UNIT_PX; for example, 42px
                // with a scale of 1.5 becomes 63px.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.textSize * scale)
            } else if (view is ViewGroup) {
                for (i in 0 until view.childCount) scaleTexts(view.getChildAt(i), scale)
            }
        }
    }
}
