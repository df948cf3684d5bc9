/*
 * Builds the tab list for a TabLayout and ViewPager pair and keeps it in step with remote
 * configuration and badge broadcasts. start() registers observers: changes from either config
 * source feed configLiveData, which rebuilds the list only when TabsHelper.describeCurrentTab()
 * returns a new key. loadTabList() publishes a synchronously validated list at once.
 * loadTabListAsync() may publish the same list again once background validation succeeds. Each
 * published list is filtered, stored in the pager adapter and turned into custom tab views. A
 * local broadcast receiver is active between ON_CREATE and ON_DESTROY and updates badges on the
 * tabs.
 */
package com.tz.gg.kits.newtab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import app.base.kit.core.common.ui.BaseActivity
import app.core.log.AppLog as Logger
import app.core.common.kits.tabs.TabView
import kits.newtab.TabsHelper
import app.core.common.kits.tabs.adapter.TabPagerAdapter
import app.core.common.kits.tabs.holder.Holder
import com.app.core.kits.newtab.model.TabItem
import app.core.common.proxy.AppProxy
import app.core.common.proxy.MmConfig
import app.core.common.proxy.config.LiveConf
import app.core.common.proxy.config.OnlineConfig

class TabsManager(
    private val activity: BaseActivity,
    private val tabView: TabView
) : LifecycleObserver {
    /**
     * The listener, badge receiver and selection methods all read adapter.items by tab position,
     * so the items must stay in the same order as the tabs in the layout.
     */
    private val adapter: TabPagerAdapter by lazy { TabPagerAdapter(activity.supportFragmentManager) }
    /**
     * Serves only as a merged trigger: each source writes true, so only the change event matters,
     * not the value.
     */
    private val configLiveData = MediatorLiveData<Boolean>()
    private val tabListLiveData = MutableLiveData<List<TabItem>>()
    /**
     * Holds the key of the last built list, so config emissions that leave the key unchanged do
     * not rebuild the tabs.
     */
    private var tabKey = AtomicReference("")

    /**
     * This is the second, background pass. The list goes out through postValue, which is allowed
     * from any thread, and is posted only when the helper returns true, so the list observer may
     * run a second time for the same list.
     */
    fun loadTabListAsync(list: List<TabItem>) {
        Logger.d("TabsManager", "loadTabListAsync: ")
        activity.activityScope().launch {
            Logger.d("TabsManager", "loadTabListAsync: launch")
            val result = TabsHelper.loadValidTabListAsync(list)
            Logger.d("TabsManager", "loadTabListAsync: launch result:$result")
            if (result) {
                tabListLiveData.postValue(list)
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val position = tab.position
            // The tab position is used directly as an index into the adapter items.
            val tabItem = adapter.items[position]
            tabView.onTabChosen(position, tabItem)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * The LiveData observers are registered before the tab listener is wired, and the lifecycle
     * observer is added last.
     */
    fun start() {
        initData()
        binding()
        activity.lifecycle.addObserver(this)
    }

    private fun initData() {
        configLiveData.addSource(
            OnlineConfig.liveConf,
            object : Observer<LiveConf?> {
                override fun onChanged(liveConf: LiveConf?) {
                    Logger.d(
                        "TabsManager",
                        "initData: OnlineConfig.liveConf:$liveConf"
                    )
                    configLiveData.value = true
                }
            },
        )
        configLiveData.addSource(
            AppProxy.mmConfigLiveData,
            object : Observer<MmConfig?> {
                override fun onChanged(mmConfig: MmConfig?) {
                    Logger.d(
                        "TabsManager",
                        "initData: AppProxy.mmConfigLiveData:$mmConfig audit:${mmConfig?.audit}"
                    )
                    configLiveData.value = true
                }
            },
        )
        configLiveData.observe(activity, object : Observer<Boolean?> {
            override fun onChanged(value: Boolean?) {
                // Each emission from either source runs this check. Two emissions with the same
                // key result in at most one loadTabList call.
                val key = TabsHelper.describeCurrentTab()
                Logger.d(
                    "TabsManager",
                    "initData: mTabLiveData: key:$key mTabKey:$tabKey"
                )
                if (tabKey.get() != key) {
                    tabKey.set(key)
                    loadTabList()
                }
            }
        })
        tabListLiveData.observe(activity, object : Observer<List<TabItem>> {
            override fun onChanged(list: List<TabItem>) {
                Logger.d("TabsManager", "initData: mTabListLiveData start")
                //过滤好tablist后一次性更新
                val tabs = TabsHelper.filterValidTabs(list)
                updateTabs(tabs)
                tabView.onTabsLoaded()
                Logger.d("TabsManager", "initData: loadValidTabList: end")
            }
        })
    }

    private fun binding() {
        tabView.tabLayout.addOnTabSelectedListener(tabSelectedListener)
        tabView.tabLayout.setupWithViewPager(tabView.viewPager)
    }

    private fun updateTabs(list: List<TabItem>) {
        // The adapter is attached only on the first update. Later updates only replace its items.
        if (tabView.viewPager.adapter == null) {
            tabView.viewPager.adapter = adapter
        }
        adapter.items = list
        bindingTabs()
    }

    fun bindingTabs() {
        // Walks over every tab the layout currently has and gives each one the title and custom
        // view of the item at the same index.
        for (i in 0 until tabView.tabLayout.tabCount) {
            tabView.tabLayout.getTabAt(i)?.let {
                val pager = adapter.items[i]
                //自定义tab view
                val customView = Holder.getInstance().tabViewCreator().createTabView(activity, it, pager) as View
                it.setText(pager.title)
                it.setCustomView(customView)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Logger.d("TabsManager", "onCreate: ")
        val intentFilter = IntentFilter()
        intentFilter.addAction("message_tabs_badge")
        // This registration is undone in onDestroy, so the receiver lives only between the two
        // lifecycle events.
        LocalBroadcastManager.getInstance(activity).registerReceiver(tabBadgeReceiver, intentFilter)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.d("TabsManager", "onDestroy: ")
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(tabBadgeReceiver)
    }

    /**
     * The position is passed on as a type string, so selectTab(2) looks up type "2".
     */
    fun selectTab(position: Int) {
        selectTabByType(position.toString())
    }

    fun selectTabByType(type: String) {
        TabsHelper.getTab(tabView.tabLayout, adapter.items, type)?.select()
    }

    fun loadTabList() {
        Logger.d("TabsManager", "loadTabList: ")
        val tabs = TabsHelper.buildTabList(activity, tabView)
        val filtered = tabView.filterTabs(tabs)
        // The previous list, which is null before the first load, is given to the helper together
        // with the new one.
        TabsHelper.syncTabState(tabListLiveData.value, filtered)
        TabsHelper.loadValidTabListSync(filtered)
        // Publishing here shows the synchronously validated tabs straight away, before the async
        // pass finishes.
        tabListLiveData.value = filtered
        loadTabListAsync(filtered)
    }

    private val tabBadgeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action
            Logger.d("TabsManager", "onReceive: action:$action")
            when (action) {
                "message_tabs_badge" -> {
                    // A broadcast without a "type" extra is ignored.
                    val type = intent.getStringExtra("type") ?: return
                    val visible = intent.getBooleanExtra("badge_able", false)
                    val position = intent.getIntExtra("badge_position", -1)
                    Logger.d(
                        "TabsManager",
                        "onReceive: badgeAble:$visible badgePosition:$position"
                    )
                    // A positive badge_position is used as a count. For example, 3 sets a count of
                    // 3. Zero, or the default of -1 when the extra is missing, falls through to
                    // showing or hiding the badge according to badge_able.
                    if (position > 0) {
                        TabsHelper.setTabBadgeCount(tabView.tabLayout, adapter.items, type, position)
                    } else {
                        TabsHelper.setTabBadgeVisible(tabView.tabLayout, adapter.items, type, visible)
                    }
                }
            }
        }
    }
}
