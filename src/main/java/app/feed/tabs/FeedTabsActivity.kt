package app.feed.tabs

import androidx.viewpager.widget.ViewPager
import app.core.common.kits.tabs.TabView
import app.home.nav.tab.NewsTab
import app.home.nav.tab.VideoTab
import cn.glhandroiddwn.ujctsoptic.fld.R
import com.app.core.kits.newtab.model.TabItem
import com.feature.base.ui.page.activity.ViActivity
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager

/** The config tab page, opened by the 视频 bottom tab: the video and news tabs that the online config lists. */
class FeedTabsActivity : ViActivity(), TabView {
    lateinit var tabsManager: TabsManager

    /**
     * Looked up on every access. These getters fail with a null error until initView has set the
     * layout.
     */
    override val tabLayout: TabLayout get() = findViewById<TabLayout>(R.id.feed_tabs)!!
    override val viewPager: ViewPager get() = findViewById<ViewPager>(R.id.feed_pager)!!

    override fun initView() {
        setContentView(R.layout.activity_feed_tabs)
        // setContentView comes first, because the tab views exist only after it.
        tabsManager = TabsManager(this, this)
        tabsManager.start()
    }

    // This page has no pages of its own for the config tabs "1" and "2".
    override fun createTab1(): TabItem? = null

    override fun createTab2(): TabItem? = null

    /**
     * The ids "3" and "4" are the config tab ids this page fills. filterTabs keeps every tab as
     * given.
     */
    override fun createTab3(): TabItem = TabItem("3", VideoTab().title)

    override fun createTab4(): TabItem = TabItem("4", NewsTab().title)

    override fun onTabChosen(position: Int, item: TabItem) = Unit

    override fun onTabsLoaded() = Unit

    override fun filterTabs(tabs: List<TabItem>): List<TabItem> = tabs
}
