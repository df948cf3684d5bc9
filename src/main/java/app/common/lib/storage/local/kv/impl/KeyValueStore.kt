/*
 * One lazily created instance holds a concurrent map, so pages on any thread can put and read
 * objects by key.
 */
package app.common.lib.storage.local.kv.impl

import java.util.concurrent.ConcurrentHashMap

/** Process-wide key-value store for handing objects between pages (e.g. "junk_list"). */
class KeyValueStore private constructor() {
    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    /**
     * Null when nothing was put under key.
     */
    fun get(key: String): Any? = values[key]

    companion object {
        private val shared by lazy { KeyValueStore() }

        @JvmStatic
        fun getInstance(): KeyValueStore = shared
    }
}
