package app.device.core.check

import android.os.Build
import app.shared.sdk.core.SdkBootstrap

/** Device and channel restrictions for optional features, from comma-separated lists in the MM config. */
object DeviceChecks {
    fun isRestrictedDevice(): Boolean = listed("restricted_models", Build.MODEL)

    fun isRestrictedChannel(): Boolean = listed("restricted_channels", SdkBootstrap.kinetic.channel)

    /**
     * Entries are trimmed, blanks are skipped, and matching is exact and case-sensitive. Example:
     * "a, b,," matches "b". A missing config or a null value gives false.
     */
    private fun listed(key: String, value: String?): Boolean =
        SdkBootstrap.kinetic.mmConfig?.getValueOrEmpty(key, "")?.split(',')?.any { it.isNotBlank() && it.trim() == value } == true
}
