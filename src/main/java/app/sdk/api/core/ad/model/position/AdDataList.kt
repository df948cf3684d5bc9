package app.sdk.api.core.ad.model.position

/** The ad positions read from the ad config. */
data class AdDataList(val list: MutableList<AdData>)
