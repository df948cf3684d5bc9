package com.app.apiimpl.ad.entity

/** The status of an ad load; the same enum as the ad layer's. */
typealias AdStatus = com.ads.impl.ad.model.AdStatus
