package app.feed.tabs

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import core.ui.page.lazy.LazyProvider

/** The page registered under [path] in ARouter, built when asked; an empty page when none is registered. */
class RouteBuilder(private val path: String) : LazyProvider<Fragment> {
    /**
     * A null or non-Fragment result also gives an empty Fragment, so get() never returns null.
     */
    override fun get(): Fragment = ARouter.getInstance().build(path).navigation() as? Fragment ?: Fragment()
}
