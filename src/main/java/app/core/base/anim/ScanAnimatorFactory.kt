/*
 * Makes the rotating animation of the scan icon, wraps it in BaseAnimator, and ties its end to a
 * lifecycle through an observer.
 */
package app.core.base.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.mckj.baselib.view.anim.BaseAnimator

object ScanAnimatorFactory {
    /** An endless rotation of view (the scanning icon) that is cancelled when lifecycle is destroyed. */
    fun create(view: ImageView, lifecycle: Lifecycle): BaseAnimator {
        val rotation = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f).apply {
            // One full turn per 1000 ms; the linear interpolator keeps the speed even, so the jump
            // from 360° back to 0° shows no slowdown.
            duration = 1000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) rotation.cancel()
        })
        return BaseAnimator(rotation)
    }
}
