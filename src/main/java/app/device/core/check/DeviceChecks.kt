package app.device.core.check

/**
 * Device and channel restrictions for optional features. Device and channel lists come from the
 * device service, which is outside this build: no device or channel is restricted here.
 */
object DeviceChecks {
    fun isRestrictedDevice(): Boolean = false

    fun isRestrictedChannel(): Boolean = false
}
