package app.sdk.api.core.ad.model.position

/** One ad position of the ad config: its code (the key loads are grouped by), type and strategy. */
data class AdData(val adCode: String, val adType: String, val priority: String) {
    /**
     * Positions with the same adCode share one key whatever their type.
     */
    fun getKey(): String = adCode
}
