/*
 * Builds the tab items for a tab screen from the four tab slots (A to D) of the current loader's
 * status callback, loads a fragment for each, and updates badges on the matching TabLayout tabs.
 * buildTabList passes each slot to createTab, which picks a TabFactory method by the slot's type
 * string and attaches an Observable<Fragment> from loadTabContent as the item's loader.
 * loadValidTabListAsync or loadValidTabListSync then turns those loaders into fragments, and
 * filterValidTabs drops items still lacking one. syncTabState carries fragments from an older list
 * into a rebuilt one. The badge helpers find a tab by its index in the item list, or send a local
 * broadcast instead.
 */
package kits.newtab

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.app.core.config.AppConfig
import com.app.core.config.tabs.CoroutineLaunchers
import com.app.core.config.tabs.model.StatusCallback
import app.feed.tabs.NewsFeedLoader
import com.app.core.kits.loader.ViTabLoader
import app.core.log.AppLog as AppLogger
import com.app.core.kits.newtab.model.TabItem
import com.app.core.kits.newtab.widget.BadgeView
import com.feature.base.ui.page.activity.ViActivity
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.withContext

object TabsHelper {
    private const val LOG_TAG = "TabsHelper"

    fun describeCurrentTab(): String {
        // A missing slot adds an empty string, so with only tabA present and audit off the result
        // is tabA's text followed by "false".
        return (CoroutineLaunchers.currentLoader()?.statusCallback()?.tabA?.toString() ?: "") +
                (CoroutineLaunchers.currentLoader()?.statusCallback()?.tabB?.toString() ?: "") +
                (CoroutineLaunchers.currentLoader()?.statusCallback()?.tabC?.toString() ?: "") +
                (CoroutineLaunchers.currentLoader()?.statusCallback()?.tabD?.toString() ?: "") +
                AppConfig.Audit.isAuditOn()
    }

    fun buildTabList(activity: FragmentActivity, tabView: TabFactory): List<TabItem> {
        val loadedTabList = mutableListOf<TabItem>()

        // The order A, B, C, D is kept in the result. A null slot or a type createTab rejects is
        // skipped, so the list can hold zero to four items.
        val buildTabArray = arrayOf(
            CoroutineLaunchers.currentLoader()?.statusCallback()?.tabA,
            CoroutineLaunchers.currentLoader()?.statusCallback()?.tabB,
            CoroutineLaunchers.currentLoader()?.statusCallback()?.tabC,
            CoroutineLaunchers.currentLoader()?.statusCallback()?.tabD
        )
        buildTabArray.forEach { tab ->
            createTab(activity, tabView, tab)?.let {
                loadedTabList.add(it)
            }
        }

        return loadedTabList
    }

    fun filterValidTabs(list: List<TabItem>): List<TabItem> {
        AppLogger.log(LOG_TAG, "checkTabList: start")
        list.forEach {
            AppLogger.log(LOG_TAG, "checkTabList: item:$it")
        }
        // Works on a copy, so the caller's list is left as it was.
        val checkedTabList = list.toMutableList()
        val iterator = checkedTabList.iterator()
        while (iterator.hasNext()) {
            // Only items that already hold a fragment are kept. An item whose loader failed or was
            // never awaited is removed.
            if (iterator.next().fragment != null) {
                continue
            }
            iterator.remove()
        }
        AppLogger.log(LOG_TAG, "checkTabList: end")
        checkedTabList.forEach {
            AppLogger.log(LOG_TAG, "checkTabList: item:$it")
        }

        return checkedTabList
    }

    fun createTab(activity: FragmentActivity, tabCreator: TabFactory, tab: StatusCallback.Tab?): TabItem? {
        // Returns null for a null slot, for a type other than "1" to "4", when the factory returns
        // null, or when no loader can be attached.
        tab ?: return null

        val tabItem =
            when (tab.type) {
                "1" -> tabCreator.createTab1()
                "2" -> tabCreator.createTab2()
                "3" -> tabCreator.createTab3()
                "4" -> tabCreator.createTab4()
                else -> null
            }

        // A loader the factory already set is kept. Only a null one is replaced by
        // loadTabContent's Observable.
        tabItem?.let { tabItemNotNull ->
            if (tabItemNotNull.loader == null) {
                tabItemNotNull.loader = loadTabContent(activity, tab)
            }
            if (tabItemNotNull.loader == null) {
                return null
            }
            // Set only on the path that returns the item.
            tabItemNotNull.enabled = true
            return tabItemNotNull
        }

        return null
    }

    fun loadTabContent(activity: FragmentActivity, tab: StatusCallback.Tab, preloadAble: Boolean = true): Observable<Fragment> {
        // load page content
        return when (tab.type) {
            "3" -> {
                // ViTabLoader needs a ViActivity, so any other activity gets an error Observable.
                if (activity is ViActivity) {
                    ViTabLoader(activity, tab).load()
                } else {
                    Observable.error(IllegalStateException("activity not is ViActivity"))
                }
            }

            "4" -> {
                // While audit is on, the news tab gets no feed. preloadAble is passed on as the
                // feed's preload flag.
                if (AppConfig.Audit.isAuditOn()) {
                    Observable.error(IllegalStateException("audit on, no news"))
                } else {
                    NewsFeedLoader(tab, activity, false, false, preload = preloadAble).loadFeed()
                }
            }

            else -> {
                return Observable.error(IllegalStateException("nothing to load"))
            }
        }
    }

    suspend fun loadValidTabListAsync(loadedTabList: List<TabItem>): Boolean {
        AppLogger.log(LOG_TAG, "loadValidTabListAsync: start")

        // The work runs on Dispatchers.IO rather than the caller's context; the result reports
        // whether any tab gained a fragment, so the caller knows to refresh.
        return withContext(Dispatchers.IO) {
            var hasValidTabChanged = false
            // Items that already have a fragment are skipped, so calling this again only retries
            // the missing ones.
            loadedTabList.forEach { tab ->
                if (tab.fragment != null) {
                    return@forEach
                }

                var tabFragment: Fragment? = null
                try {
                    // Suspends until the loader's first emission. A failure is caught below and
                    // leaves the item's fragment null.
                    tab.loader?.awaitFirst()?.let {
                        tabFragment = it
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

                tabFragment?.let {
                    tab.fragment = it
                    hasValidTabChanged = true
                }
            }

            AppLogger.log(LOG_TAG, "loadValidTabListAsync: end result:$hasValidTabChanged")
            hasValidTabChanged
        }
    }

    /**
     * Blocks the calling thread on each loader in turn.
     */
    fun loadValidTabListSync(list: List<TabItem>) {
        AppLogger.log(LOG_TAG, "loadValidTabListSync: start")

        list.forEach { tab ->
            if (tab.fragment != null) {
                return@forEach
            }

            var tabFragment: Fragment? = null
            try {
                // Loads only when preloaded is exactly false. Items with preloaded true or null
                // keep a null fragment.
                if (tab.preloaded == false) {
                    tab.loader?.blockingFirst()?.let {
                        tabFragment = it
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Only reached for items without a fragment, so a failed load leaves it null.
            tab.fragment = tabFragment
        }

        AppLogger.log(LOG_TAG, "loadValidTabListSync: end")
    }

    // Carries fragments already loaded over to the matching tabs of the new list
    fun syncTabState(loadedTabList: List<TabItem>?, checkedTabList: List<TabItem>?) {
        // Returns without change if either list is null or empty.
        if (loadedTabList.isNullOrEmpty()) return
        if (checkedTabList.isNullOrEmpty()) return
        // The first old item with the same type and key wins. Its fragment is copied even when
        // null, which clears the new item's fragment.
        checkedTabList.forEach { newItem ->
            loadedTabList.firstOrNull { newItem.type == it.type && newItem.key == it.key }
                ?.let { oldItem ->
                    newItem.fragment = oldItem.fragment
                }
        }
    }

    fun getTab(
        tabLayout: TabLayout,
        list: List<TabItem>,
        type: String
    ): TabLayout.Tab? {
        // Assumes the item list is in the same order as the TabLayout's tabs. For example, type
        // "4" at index 2 maps to the TabLayout's third tab.
        val index = indexOfTab(list, type)
        if (index < 0) {
            AppLogger.log(LOG_TAG, "getTab error: index < 0, type:$type")
            return null
        }
        // getTabAt returns null when the index is past the TabLayout's tab count.
        return tabLayout.getTabAt(index)
    }

    fun indexOfTab(loadedTabList: List<TabItem>, type: String): Int {
        // Returns the index of the first item with this type, or -1 if none has it.
        loadedTabList.forEachIndexed { index, item ->
            if (item.type == type) {
                return index
            }
        }
        return -1
    }

    fun setTabBadgeVisible(
        tabLayout: TabLayout,
        list: List<TabItem>,
        type: String,
        visible: Boolean
    ) {
        val badgeTab = getTab(tabLayout, list, type)
        if (badgeTab == null) {
            AppLogger.log(LOG_TAG, "getTab error: tab is null, type:$type")
            return
        }
        val badgeView = badgeTab.customView
        // A tab whose custom view is not a BadgeView is left unchanged without a log.
        if (badgeView is BadgeView) {
            badgeView.setBadge(visible)
        }
    }

    fun setTabBadgeCount(
        tabLayout: TabLayout,
        list: List<TabItem>,
        type: String,
        count: Int
    ) {
        val badgeTab = getTab(tabLayout, list, type)
        if (badgeTab == null) {
            AppLogger.log(LOG_TAG, "getTab error: tab is null, type:$type")
            return
        }
        val badgeView = badgeTab.customView
        if (badgeView is BadgeView) {
            badgeView.setBadge(count)
        }
    }

    fun sendBadgeMessage(context: Context, type: String, badgeAble: Boolean) {
        AppLogger.log(LOG_TAG, "sendBadgeMessage: type:$type badgeAble:$badgeAble")
        // A receiver must register for this exact action and read the "type" and "badge_able"
        // extras. LocalBroadcastManager delivers only inside this app's process.
        val intent = Intent("message_tabs_badge")
        intent.putExtra("type", type)
        intent.putExtra("badge_able", badgeAble)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
