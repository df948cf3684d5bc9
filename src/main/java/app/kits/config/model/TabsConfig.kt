package app.kits.config.model

/**
 * Serves only as the holder of the nested Tab interface.
 */
class TabsConfig {
    /** A config tab: its [type], and [legacyFeed] set by configs of the old news tab. */
    interface Tab {
        val type: String?
        val legacyFeed: String?
    }
}
