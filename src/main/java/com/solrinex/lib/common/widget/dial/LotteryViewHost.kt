package com.solrinex.lib.common.widget.dial

import android.content.Context
import android.view.View
import android.view.ViewGroup

class LotteryViewHost {
    var view: LotteryView? = null // 持有View

    // 首次调用时创建转盘 View；若它是 View，就挂到 viewGroup 上
    fun addToParent(context: Context, viewGroup: ViewGroup) {
        // Only the first call creates the dial view. Later calls reuse the same instance.
        if (view == null){
            view = LotteryDialView(context)
        }
        // The view is attached only when it is an actual View, after it leaves its last parent.
        if (view is View) {
            ((view as View).parent as? ViewGroup)?.removeView(view as View)
            viewGroup.addView(view as View)
        }

    }
}
