package app.shared.sdk.util.route

import android.app.Activity
import android.os.Bundle

/** Opens the app's entry pages. The start methods answer 0 when a page was started, -1 when none was. */
interface EntryProvider {
    fun router(): Router

    interface Router {
        /**
         * extras is nullable. Callers with nothing to pass give null.
         */
        fun startMain(activity: Activity, extras: Bundle?): Int

        fun startWidgetTools(activity: Activity, extras: Bundle?): Int
    }
}
