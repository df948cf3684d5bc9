package com.app.core.kits.newtab.model

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** A tab of the config-driven pager: its config type and title, and the page once loaded. */
class TabItem(
    val type: String?,
    val title: CharSequence?,
    val key: Any? = type
) {
    /**
     * These three start empty and are filled in after construction.
     */
    var fragment: Fragment? = null
    var loader: Observable<Fragment>? = null
    var enabled: Boolean = false
    /**
     * Has three states: null until set, then true or false.
     */
    var preloaded: Boolean? = null

    /**
     * Includes fragment, so a log line shows whether the page is loaded.
     */
    override fun toString(): String =
        "TabItem(type=$type, title=$title, key=$key, enabled=$enabled, preloaded=$preloaded, fragment=$fragment)"
}
