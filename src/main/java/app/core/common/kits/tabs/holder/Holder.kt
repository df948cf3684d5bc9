package app.core.common.kits.tabs.holder

import android.content.Context
import android.view.View
import com.app.core.kits.newtab.model.TabItem
import com.app.core.kits.newtab.widget.BadgeView
import com.google.android.material.tabs.TabLayout

/** Makes the custom views of the config-driven tabs; by default a [BadgeView] per tab. */
class Holder private constructor() {

    fun interface TabViewCreator {
        fun createTabView(context: Context, tab: TabLayout.Tab, item: TabItem): View
    }

    /**
     * The tab and item are ignored: every tab gets a new BadgeView.
     */
    private val creator = TabViewCreator { context, _, _ -> BadgeView(context) }

    fun tabViewCreator(): TabViewCreator = creator

    companion object {
        private val instance = Holder()

        fun getInstance(): Holder = instance
    }
}
