package app.sdk.apiimpl.ad.cache

/** Whether ads are loaded ahead into the cache once the ad config is in. */
class CacheConfig private constructor() {
    /**
     * Volatile so a change on one thread is seen by the others.
     */
    @Volatile
    var isCacheable: Boolean = true

    companion object {
        private val holder = lazy { CacheConfig() }

        @JvmStatic
        fun getInstance(): CacheConfig = holder.value
    }
}
