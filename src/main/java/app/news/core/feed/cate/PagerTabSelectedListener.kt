/*
 * Keeps the pager in step with tab taps.
 */
package app.news.core.feed.cate

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Turns the pager to the chosen tab's page. */
class PagerTabSelectedListener(private val pager: ViewPager2) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Skips the write when the pager already shows that page, e.g. when TabPageChangeCallback
        // selected the tab after a swipe.
        if (pager.currentItem != tab.position) pager.currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) = Unit

    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
