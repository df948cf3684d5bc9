/*
 * Connects an androidx Lifecycle to a LifecycleCallback by registering one observer that maps each
 * event to the method of the same name.
 */
package app.arch.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

object LifecycleUtils {
    /** Forwards each event of lifecycle to callback. */
    @JvmStatic
    fun observe(lifecycle: Lifecycle, callback: LifecycleCallback) {
        // A new observer is added on every call, so observing twice with the same callback
        // delivers each event twice. The owner passed on is the one whose lifecycle fired.
        lifecycle.addObserver(LifecycleEventObserver { owner, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> callback.onCreate(owner)
                Lifecycle.Event.ON_START -> callback.onStart(owner)
                Lifecycle.Event.ON_RESUME -> callback.onResume(owner)
                Lifecycle.Event.ON_PAUSE -> callback.onPause(owner)
                Lifecycle.Event.ON_STOP -> callback.onStop(owner)
                Lifecycle.Event.ON_DESTROY -> callback.onDestroy(owner)
                else -> Unit
            }
        })
    }
}
