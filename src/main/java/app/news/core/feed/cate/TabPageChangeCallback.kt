package app.news.core.feed.cate

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Selects the tab of the page turned to. */
class TabPageChangeCallback(private val tabLayout: TabLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // A page with no tab, when there are fewer tabs than pages, is ignored.
        val tab = tabLayout.getTabAt(position) ?: return
        // Selects only when needed, so it does not set off PagerTabSelectedListener again.
        if (!tab.isSelected) tab.select()
    }
}
