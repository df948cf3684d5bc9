/*
 * Flies a coin image across a container from one view's position to another's. The coin is added
 * to the parent at the start view's offset and size. A 0-to-1 animator with accelerate-decelerate
 * easing moves it for 800 ms, and the coin is removed when the animator ends.
 * PositionUpdateListener moves the coin on each frame, and ViewRemovingListener passes start and
 * end to the callback. startFlyingAnimations runs several flights staggered in time.
 */
package com.solrinex.lib.common.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.solrinex.lib.common.R
import com.solrinex.lib.common.anim.AnimationModels.AnimationCallback
import com.solrinex.lib.common.anim.AnimationModels.ViewRect

object AnimatorUtils {
    /**
     * 飞行动画：在 [parent] 里创建金币 View，并驱动其 x/y 从 [startView] 的位置移动到 [endView] 的位置。
     * @param parent 动画所在的容器
     * @param startView 起点 View
     * @param endView 终点 View
     * @param animationCallback 动画回调
     * @param startDelay 延迟时间
     */
    fun startFlyingAnimation(
        parent: ViewGroup?,
        startView: View?,
        endView: View?,
        animationCallback: AnimationCallback?,
        startDelay: Long
    ) {
        // A missing view or a negative delay only logs a warning and returns, so no coin is added
        // and the callback never fires.
        if (parent == null || startView == null || endView == null) {
            Log.w(
                "AnimatorUtils",
                "startValueAnimator error: parent=$parent,startView=$startView,endView=$endView"
            )
            return
        }
        if (startDelay < 0) {
            Log.w(
                "AnimatorUtils", "startValueAnimator error:startDelay" + startDelay
            )
            return
        }
        // Window coordinates are read for all three views so the offsets can be made relative to
        // the parent; a parent at (100, 200) and a start view at (150, 260) give a start offset of
        // (50, 60).
        val parentIntArray = IntArray(2)
        val startIntArray = IntArray(2)
        val endIntArray = IntArray(2)
        parent.getLocationInWindow(parentIntArray)
        startView.getLocationInWindow(startIntArray)
        endView.getLocationInWindow(endIntArray)


        val realStartRect = ViewRect(
            startIntArray[0] - parentIntArray[0],
            startIntArray[1] - parentIntArray[1],
            startView.width,
            startView.height
        )
        val realEndRect = ViewRect(
            endIntArray[0] - parentIntArray[0],
            endIntArray[1] - parentIntArray[1],
            endView.width,
            endView.height
        )

        val flyingView = ImageView(parent.context).apply {
            setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
            x = realStartRect.x
            y = realStartRect.y
        }

        // 以起点 View 的尺寸将金币 View 添加到 parent
        parent.addView(
            flyingView, ViewGroup.LayoutParams(realStartRect.width, realStartRect.height)
        )


        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            repeatCount = 0
            interpolator = AccelerateDecelerateInterpolator()
        }
        valueAnimator.addUpdateListener(
            PositionUpdateListener(
                animationCallback,
                flyingView,
                realStartRect,
                realEndRect
            )
        )
        valueAnimator.addListener(
            ViewRemovingListener(parent, flyingView, animationCallback, valueAnimator)
        )

        // The delay holds back movement and the start callback, but the coin was already added, so
        // a delayed coin sits visible at the start until its turn.
        valueAnimator.setStartDelay(startDelay)
        valueAnimator.start() // 启动动画
    }

    fun startFlyingAnimations(
        parent: ViewGroup?,
        startView: View?,
        endView: View?,
        number: Int,
        animationCallback: AnimationCallback?
    ) {
        // With number 3 the delays are 0, 200 and 400 ms. Only the first coin gets the callback,
        // so onEnd fires when the first coin lands while two are still flying. Null views are
        // checked inside each flight, so they log once per coin.
        if (number <= 0) {
            Log.w("AnimatorUtils", "startGoldAnim error:number < 0, number" + number)
            return
        }
        for (i in 0..<number) {
            val animDelay = i * 200L
            val callback = if (i == 0) {
                animationCallback
            } else {
                null
            }
            // 1、飞出动画
            startFlyingAnimation(parent, startView, endView, callback, animDelay)
        }
    }

    /**
     * Interpolates linearly between the two offsets: with start x 50, end x 250 and progress 0.5,
     * the view lands at 50 + 200 × 0.5 = 150. Easing comes from the animator's interpolator.
     */
    private fun applyPosition(
        view: View, startRect: ViewRect, endRect: ViewRect, animatedValue: Float
    ) {
        view.x =
            startRect.x + (endRect.x - startRect.x) * animatedValue
        view.y =
            startRect.y + (endRect.y - startRect.y) * animatedValue
    }

    /**
     * 位置更新监听器
     */
    private class PositionUpdateListener(
        private val animationCallback: AnimationCallback?,
        private val flyingView: ImageView,
        private val startRect: ViewRect,
        private val endRect: ViewRect
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val animatedValue = animation.animatedValue as Float
            animationCallback?.onUpdate(animatedValue)
            // 计算金币的新位置。
            // 端点：startRect 和 endRect（起点和终点）
            // 当前进度：animatedValue（从0到1的平滑变化值，由动画控制）
            applyPosition(flyingView, startRect, endRect, animatedValue)
        }
    }

    private class ViewRemovingListener(
        private val parent: ViewGroup,
        private val goldImageView: ImageView,
        private val animationCallback: AnimationCallback?,
        private val valueAnimator: ValueAnimator
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            animationCallback?.onStart(animation)
        }

        /**
         * Android also calls onAnimationEnd after a cancel, so the coin is removed on cancel as
         * well.
         */
        override fun onAnimationEnd(animation: Animator) {
            // 动画结束时，从 parent 移除飞出的金币视图
            parent.removeView(goldImageView)

            // 通知回调动画已结束
            animationCallback?.onEnd(valueAnimator)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
