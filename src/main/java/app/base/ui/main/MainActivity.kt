package app.base.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.base.ui.main.tab.BottomTab
import app.base.ui.main.tab.TabManager
import app.feed.tabs.FeedTabsActivity
import app.home.nav.BottomTabs
import cn.glhandroiddwn.ujctsoptic.fld.R
import com.google.android.material.tabs.TabLayout

/** The main page: the visible bottom tabs, and the page of the chosen tab above them. */
class MainActivity : AppCompatActivity() {
    private lateinit var tabLayout: TabLayout
    private var tabs: List<BottomTab> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_tabs)
        // Tabs are registered before TabManager is read on the next line.
        BottomTabs.INSTANCE.registerTabs()
        // Only visible tabs get a TabLayout tab, so tab.position indexes this filtered list.
        tabs = TabManager.getInstance().tabs.filter { it.isVisible }
        tabLayout = findViewById<TabLayout>(R.id.main_tabs)!!
        for (tab in tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.title).setIcon(tab.iconRes))
        }
        if (savedInstanceState == null) {
            // On a fresh start the first visible tab's page is shown; when no tab is visible, no
            // page is shown.
            tabs.firstOrNull()?.let { showPage(it) }
        } else {
            // The shown page is restored by the fragment manager; only the tab selection is restored here.
            tabLayout.getTabAt(savedInstanceState.getInt(KEY_TAB))?.select()
        }
        // Added after the tabs and the restore, so the automatic first-tab selection and the
        // restored selection call neither showPage nor openTabsPage.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val bottomTab = tabs[tab.position]
                bottomTab.onTabClick()
                showPage(bottomTab)
                openTabsPage(bottomTab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            // Reselecting does not reload the page; it only opens the tabs page for a tab that has
            // neither a page nor a route.
            override fun onTabReselected(tab: TabLayout.Tab) = openTabsPage(tabs[tab.position])
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, tabLayout.selectedTabPosition)
    }

    /** The tab's own page, else the page of its route; a tab with neither shows an empty page. */
    private fun showPage(tab: BottomTab) {
        val page = tab.fragment ?: tab.route?.get() ?: Fragment()
        // replace drops whatever page was shown; commit applies the change later, not at once.
        supportFragmentManager.beginTransaction().replace(R.id.main_page, page).commit()
    }

    /** A tapped tab with neither a page nor a route (视频) opens the config tab page. */
    private fun openTabsPage(tab: BottomTab) {
        if (tab.fragment == null && tab.route == null) startActivity(Intent(this, FeedTabsActivity::class.java))
    }

    companion object {
        private const val KEY_TAB = "tab"
    }
}
