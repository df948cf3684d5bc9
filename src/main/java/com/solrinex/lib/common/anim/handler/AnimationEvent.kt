package com.solrinex.lib.common.anim.handler

import android.animation.Animator

/** What an [AnimationHandler] publishes while its animation runs. */
sealed class AnimationEvent {
    /**
     * Carries the Animator, so an observer can read or control it.
     */
    class Start(val animation: Animator) : AnimationEvent()

    /** [value]: the animated number as shown. */
    class Update(val value: String) : AnimationEvent()

    class End(val animation: Animator) : AnimationEvent()
}
