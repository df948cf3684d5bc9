/*
 * Answers connectivity questions through Android system services and reports a failure as false or
 * an empty string. isConnected reads the active network info directly. isWifiConnected uses
 * network capabilities on Android Q and newer, and the older network info API before that.
 * getWifiSsid first checks isWifiConnected. It then finds the configured network whose id matches
 * the current Wi-Fi connection and returns its SSID.
 */
package network.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import androidx.core.content.ContextCompat

object NetworkUtils {

    /**
     * Only this member is exposed to Java as a static method.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val networkInfo = ContextCompat.getSystemService(
            context, ConnectivityManager::class.java
        )
            ?.activeNetworkInfo

        // A missing service or no active network both give false.
        return networkInfo?.isConnected ?: false
    }

    fun isWifiConnected(context: Context): Boolean {
        try {
            val connectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // If the capabilities lookup returns null, the device counts as not on Wi-Fi.
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                val info = connectivityManager.activeNetworkInfo
                return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            // Any exception here, including a failed cast in getConnectivityManager, is printed
            // and read as not on Wi-Fi.
            e.printStackTrace()
            return false
        }
    }

    /**
     * The cast is not null-safe, so a missing service throws instead of returning null.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) return ""

        val manager = context.applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager?

        if (manager != null) {
            try {
                val info = manager.connectionInfo
                if (info != null) {
                    // If configuredNetworks is null, the method falls through to the empty result.
                    val networks = manager.configuredNetworks
                    if (networks != null) {
                        for (i in networks.indices) {
                            val network = networks[i]
                            // Networks are matched by networkId, not by name, and the first match
                            // wins.
                            if (network != null && network.networkId == info.networkId) {
                                val ssid = network.SSID
                                if (ssid != null) {
                                    // Every double quote in the name is removed, so "\"Home\""
                                    // becomes Home.
                                    return ssid.replace("\"", "")
                                }
                            }
                        }
                    }
                }
            } catch (t: Throwable) {
                // Ignored: any failure yields an empty SSID
            }
        }

        return ""
    }
}
