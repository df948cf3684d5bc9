package com.app.core.config.tabs.model

import app.kits.config.model.TabsConfig

/** The pager's tabs A-D from the online config, in order. */
data class StatusCallback(
    val tabA: Tab? = null,
    val tabB: Tab? = null,
    val tabC: Tab? = null,
    val tabD: Tab? = null
) {
    /** [type]: "1".."4", "3" video, "4" news. */
    data class Tab(override val type: String?, override val legacyFeed: String? = null) : TabsConfig.Tab
}
