package app.sdk.api.core.ad.model.xyx

/** One cross-promotion item; the same data the ad layer renders. */
typealias AdNativeInfo = com.ads.api.base.ad.data.xyx.XyxNativeInfo
