/*
 * Adapts NetworkService results to NetworkData: the connected network is passed through unchanged,
 * while scan results are sorted by signal strength, reduced to one entry per non-empty SSID and
 * mapped to WifiInfo.
 */
package wifi

import android.net.wifi.ScanResult
import com.app.sceneslib.data.model.NetworkData
import com.app.sceneslib.entity.network.ConnectedWifi
import com.app.sceneslib.entity.network.WifiInfo

class NetworkDataImp: NetworkData {


    override suspend fun getConnectedWifi(): ConnectedWifi? {
        return NetworkService.instance.getConnectedWifi()
    }

    override suspend fun getWifiInfoList(): List<WifiInfo>? {
        // A null scan result is returned as null; an empty scan gives an empty list.
        val resultList = NetworkService.instance.getScanResults() ?: return null
        val list = ArrayList<WifiInfo>()
        val ssidSet = LinkedHashSet<String>()
        // Strongest first, so only the best entry of each named network is kept
        resultList.sortedWith(WifiLevelComparator()).filter {
            // Null or empty SSIDs are always dropped, as are names already seen.
            val isNew = it.SSID != null && it.SSID.isNotEmpty() && !ssidSet.contains(it.SSID)
            // The check above runs before this add, so the first occurrence of a name still
            // passes.
            ssidSet.add(it.SSID)
            isNew
        }.forEach { scanResult: ScanResult ->
            val wifiInfo = WifiInfo(
                ssid = scanResult.SSID,
                bssid = scanResult.BSSID,
                level = scanResult.level,
                des = scanResult.capabilities

            )
            list.add(wifiInfo)
        }
        return list
    }
}
