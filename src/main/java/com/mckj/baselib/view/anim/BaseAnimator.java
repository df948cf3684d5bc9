package com.mckj.baselib.view.anim;

import android.animation.Animator;

/** Wraps an Animator: start after an optional delay, stop, and whether it runs. */
public class BaseAnimator {
    private final Animator animator;

    public BaseAnimator(Animator animator) {
        this.animator = animator;
    }

    public void start(long delay) {
        // Set on every start, so an earlier delay never carries over.
        animator.setStartDelay(delay);
        animator.start();
    }

    /** Kotlin-style default: bit 0 delay = 0. */
    public static void start$default(BaseAnimator animator, long delay, int mask, Object marker) {
        // Bit 0 of mask set means delay was omitted, e.g. mask 1 starts at once and mask 0 uses
        // delay. marker is ignored.
        animator.start((mask & 1) != 0 ? 0L : delay);
    }

    public void stop() {
        animator.cancel();
    }

    public boolean isRunning() {
        // isStarted, not isRunning, so this is also true during the start delay.
        return animator.isStarted();
    }
}
