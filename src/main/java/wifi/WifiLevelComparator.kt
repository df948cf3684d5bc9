package wifi

import android.net.wifi.ScanResult

// Orders scan results by signal level, strongest first
class WifiLevelComparator : Comparator<ScanResult> {
    override fun compare(o1: ScanResult, o2: ScanResult): Int {
        // Negating compareTo reverses the order, so a level of -40 sorts before -70.
        return  -o1.level.compareTo(o2.level)
    }
}
