/*
 * Reads Wi-Fi state through one lazily built, process-wide instance: the joined network as a
 * ConnectedWifi, or the raw scan results from WifiManager.
 */
package wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.core.base.BaseApp
import com.app.sceneslib.entity.network.ConnectedWifi

/** Reads the Wi-Fi state from WifiManager. */
class NetworkService private constructor(context: Context) {
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Null when not connected to Wi-Fi. */
    fun getConnectedWifi(): ConnectedWifi? {
        val info = wifiManager.connectionInfo ?: return null
        // A present info with networkId -1 means no network is joined, so it reads as not
        // connected.
        if (info.networkId == -1) return null
        // The platform wraps the SSID in double quotes, which are stripped here.
        return ConnectedWifi(info.ssid.removeSurrounding("\""), info.bssid, info.rssi)
    }

    fun getScanResults(): List<ScanResult>? = wifiManager.scanResults

    companion object {
        val instance by lazy { NetworkService(BaseApp.instance()) }
    }
}
