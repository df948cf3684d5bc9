/*
 * Checks Wi-Fi data read through Robolectric's WifiManager and ConnectivityManager shadows. The
 * scan test feeds four results and expects one entry for each non-empty SSID, keeping the
 * strongest signal, ordered strongest first. The SSID test expects an empty name until the active
 * network has Wi-Fi transport. The connection's network id must also point to a configured
 * network, whose quoted SSID then comes back without quotes.
 */
package wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.app.sceneslib.entity.network.WifiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.util.NetworkUtils;

@RunWith(RobolectricTestRunner.class)
public class NetworkDataImpTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    @Test
    public void scanListIsStrongestFirstOnePerNamedNetwork() throws InterruptedException {
        // home appears twice, at -70 and -50 dBm, and one result has an empty SSID.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("home", "b1", "[WPA2]", -70, 2412),
                ShadowScanResult.newInstance("cafe", "b2", "[ESS]", -40, 2412),
                ShadowScanResult.newInstance("home", "b3", "[WPA2]", -50, 5180),
                ShadowScanResult.newInstance("", "b4", "[ESS]", -30, 2412)));

        // getWifiInfoList is a suspend function, so runBlocking drives it on the test thread.
        List<WifiInfo> list = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new NetworkDataImp().getWifiInfoList(continuation));
        // home keeps b3 at -50 over b1 at -70. The empty SSID is dropped although its -30 is
        // strongest. cafe at -40 comes before home at -50, and frequency is not kept.
        assertEquals(Arrays.asList(new WifiInfo("cafe", "b2", -40, "[ESS]"), new WifiInfo("home", "b3", -50, "[WPA2]")), list);
    }

    @Test
    public void ssidComesFromTheConfiguredNetworkOnlyOnWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network counts as connected but is not Wi-Fi, so no SSID
        // comes back.
        assertTrue(NetworkUtils.isConnected(context));
        assertEquals("", NetworkUtils.INSTANCE.getWifiSsid(context));

        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // With Wi-Fi transport on the active network, getWifiSsid returns the configured network's
        // name below.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"home\"";
        // addNetwork returns the id that the connection info is then given, which links the
        // connection to this configuration.
        int id = wifi.addNetwork(config);
        android.net.wifi.WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setNetworkId(id);
        shadowOf(wifi).setConnectionInfo(connection);
        // The quotes around the configured SSID are stripped.
        assertEquals("home", NetworkUtils.INSTANCE.getWifiSsid(context));
    }
}
