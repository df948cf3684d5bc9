package com.solrinex.lib.common.anim.handler

import android.animation.TimeInterpolator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Runs an animation that follows the owner's lifecycle: paused on pause, resumed on resume,
 * cancelled on destroy. Its [events] are handed to [block] once, for the caller to observe.
 */
abstract class AnimationHandler(
    lifecycleOwner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) {
    /**
     * Inactive observers get only the latest value once they become active, so earlier updates can
     * be missed.
     */
    protected val events = MutableLiveData<AnimationEvent>()

    init {
        // Runs inside the base constructor, before any subclass field is set, so block should only
        // attach observers.
        block(events)
        // addObserver replays events up to the current state. For an already resumed owner,
        // resume() runs here, before the subclass's own fields are initialised.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pause()
                Lifecycle.Event.ON_RESUME -> resume()
                // A destroyed lifecycle emits no further events, so nothing follows cancel().
                Lifecycle.Event.ON_DESTROY -> cancel()
                else -> Unit
            }
        })
    }

    abstract fun startAnimation(view: View, duration: Long, vararg value: Float)

    abstract fun startAnimationWithDelay(startDelay: Long, duration: Long, interpolator: TimeInterpolator, vararg value: Float)

    abstract fun pause()

    abstract fun resume()

    abstract fun cancel()
}
