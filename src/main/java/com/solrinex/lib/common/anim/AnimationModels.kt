package com.solrinex.lib.common.anim

import android.animation.Animator

class AnimationModels {
    interface AnimationCallback {
        fun onStart(animation: Animator)

        /** [value]: the animation's progress, 0 to 1. */
        fun onUpdate(value: Float)

        fun onEnd(animation: Animator)
    }

    /** A view's position (relative to a parent) and size. */
    class ViewRect(x: Int, y: Int, val width: Int, val height: Int) {
        /**
         * x and y are stored as Float, while width and height stay Int.
         */
        val x: Float = x.toFloat()
        val y: Float = y.toFloat()
    }
}
