package app.router.core

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens an in-app route (ARouter path). */
object RouteNavigator {
    @JvmStatic
    fun navigate(context: Context, path: String) {
        ARouter.getInstance().build(path).navigation(context)
    }
}
