package app.core.common.proxy

/** The maker's app config as far as the app reads it: [audit] is on while the store reviews the app. */
data class MmConfig(val audit: Boolean = false)
