package com.app.sceneslib.entity.network

/** A network from a Wi-Fi scan; des holds its capabilities (security). */
data class WifiInfo(val ssid: String, val bssid: String, val level: Int, val des: String)

/** The Wi-Fi network the device is connected to. */
data class ConnectedWifi(val ssid: String, val bssid: String?, val rssi: Int)
