package kits.newtab

import com.app.core.kits.newtab.model.TabItem

/** Creates the tab for each config tab type "1".."4"; null when the host has no such tab. */
interface TabFactory {
    /**
     * The digit in each method name is the config tab type it serves.
     */
    fun createTab1(): TabItem?

    fun createTab2(): TabItem?

    fun createTab3(): TabItem?

    fun createTab4(): TabItem?
}
