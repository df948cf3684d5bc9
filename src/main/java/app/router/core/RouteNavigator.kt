package app.router.core

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens an in-app route (ARouter path); a page route is shown over the current page, and Back returns to it. */
object RouteNavigator {
    @JvmStatic
    fun navigate(context: Context, path: String) {
        // Only a Fragment result is shown; anything else returns here. A context that is not a
        // FragmentActivity shows nothing. The path doubles as the back-stack name.
        val page = ARouter.getInstance().build(path).navigation(context) as? Fragment ?: return
        (context as? FragmentActivity)?.supportFragmentManager?.beginTransaction()
            ?.add(android.R.id.content, page)?.addToBackStack(path)?.commit()
    }
}
