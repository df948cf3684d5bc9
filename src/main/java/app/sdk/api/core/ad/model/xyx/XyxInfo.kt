package app.sdk.api.core.ad.model.xyx

/** The cross-promotion (XYX) config; a list missing from the config stays null. */
data class XyxInfo(
    val video: List<AdNativeInfo>?,
    val pop: List<AdNativeInfo>?,
    val action: List<AdNativeInfo>?,
    val item: List<AdNativeInfo>?,
    val tool: List<AdNativeInfo>?,
)
