package com.app.sceneslib.data.model

import com.app.sceneslib.entity.network.ConnectedWifi
import com.app.sceneslib.entity.network.WifiInfo

/** Wi-Fi data of the network scenes. */
interface NetworkData {
    /**
     * Both may return null, which callers must treat apart from an empty list.
     */
    suspend fun getConnectedWifi(): ConnectedWifi?
    suspend fun getWifiInfoList(): List<WifiInfo>?
}
