package app.lockscreen.feature.stats

import app.shared.sdk.core.StatsTracker

/** Lock-screen events, sent through the app's analytics facade. */
object StatsReporter {
    /**
     * The event name goes to StatsTracker unchanged, with no parameters.
     */
    fun onEvent(event: String) = StatsTracker.track(event)
}
