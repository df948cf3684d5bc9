package app.core.common.kits.tabs.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.core.kits.newtab.model.TabItem

/** Pages of the tab items; replacing [items] refreshes the pager (and its TabLayout) at once. */
class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var items: List<TabItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount(): Int = items.size

    /**
     * Every item needs a non-null fragment; a null one throws here.
     */
    override fun getItem(position: Int): Fragment = items[position].fragment!!

    // One id per page fragment, so a fragment kept across item lists keeps its page.
    override fun getItemId(position: Int): Long = System.identityHashCode(items[position].fragment).toLong()

    /**
     * Every refresh drops and re-adds all pages. getItemId's ids let kept fragments come back to
     * their pages.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence? = items[position].title
}
