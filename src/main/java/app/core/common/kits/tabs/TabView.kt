package app.core.common.kits.tabs

import androidx.viewpager.widget.ViewPager
import com.app.core.kits.newtab.model.TabItem
import com.google.android.material.tabs.TabLayout
import kits.newtab.TabFactory

/** The page that hosts the config-driven tabs: its tab bar and pager, the tabs it offers, and its callbacks. */
interface TabView : TabFactory {
    val tabLayout: TabLayout
    val viewPager: ViewPager

    fun onTabChosen(position: Int, item: TabItem)

    fun onTabsLoaded()

    /** The tabs to show out of those built from the config. */
    fun filterTabs(tabs: List<TabItem>): List<TabItem>
}
