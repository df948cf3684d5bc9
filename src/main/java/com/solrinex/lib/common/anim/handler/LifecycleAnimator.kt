/*
 * Runs one float animation at a time and publishes it through the inherited events LiveData. Each
 * start call cancels the previous animator, builds a new one, attaches listeners and starts it.
 * Updates are posted as formatted values, and start and end carry the animator.
 */
package com.solrinex.lib.common.anim.handler

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.solrinex.lib.common.util.format.NumberFormatter
import androidx.lifecycle.MutableLiveData

/**
 * 生命周期感知的动画处理器
 * 通过 [events] 发布动画的更新、开始与结束事件
 */
class LifecycleAnimator(
    lifecycleOwner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) : AnimationHandler(lifecycleOwner, block) {

    /**
     * Only the most recently started animator is held; starting another cancels it.
     */
    private var animator: ValueAnimator? = null

    // 启动动画
    override fun startAnimation(view: View, duration: Long, vararg value: Float) {
        // A previous animation still running is cancelled, so only one publishes events.
        animator?.cancel()
        // ofFloat moves through the given values in order; for 0f and 100f, updates carry 0 to 100
        // passed through NumberFormatter.
        animator = ValueAnimator.ofFloat(*value).apply {
            // 动画时长
            this.duration = duration
        }

        addAnimatorCallbacks()
        animator?.start() // 立即启动
    }

    override fun startAnimationWithDelay(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg value: Float
    ) {
        // Cancelling a running animator still fires its end listener, so its End event is posted
        // before the new animation starts.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(*value).apply {
            this.duration = duration
        }
        animator?.interpolator = interpolator
        animator?.startDelay = startDelay

        addAnimatorCallbacks()
        animator?.start()
    }

    // 添加动画监听器的方法
    private fun addAnimatorCallbacks() {
        // 更新监听器（显式类型）
        animator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val value = animation.animatedValue as Float
                // 发布事件给持有者
                events.value = if (animator != null) AnimationEvent.Update(NumberFormatter.instance.format(value)) else null
            }
        })
        // 动画状态监听（显式类型）
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                events.value = AnimationEvent.Start(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                events.value = AnimationEvent.End(animation)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    // 生命周期管理方法
    override fun pause() {
        animator?.pause()
    }
    override fun resume() {
        animator?.resume()
    }
    override fun cancel() {
        animator?.cancel()
        // Clearing the field turns pause and resume into no-ops until the next start.
        animator = null
    }
}
