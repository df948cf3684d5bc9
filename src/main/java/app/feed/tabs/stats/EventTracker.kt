package app.feed.tabs.stats

import app.shared.sdk.core.StatsTracker

/** Tab and feed events, sent through the app's StatsTracker. */
class EventTracker {
    companion object {
        fun onEvent(event: String) {
            StatsTracker.track(event)
        }
    }
}
