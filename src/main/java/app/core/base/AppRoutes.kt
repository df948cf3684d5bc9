package app.core.base

import app.clean.home.ScanCleanFragment
import app.junk.ui.JunkDetailFragment
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.zz.nfs.NewsCateTabFeedFragment

/** The app's route table, which ARouter's annotation processor would have generated from the pages' routes. */
object AppRoutes {
    /**
     * The group is the second split piece, e.g. "/locker/news/cate" gives "locker". A path with no
     * '/' throws here.
     */
    private fun route(type: RouteType, page: Class<*>, path: String) =
        RouteMeta.build(type, page, path, path.split('/')[1], -1, Int.MIN_VALUE)

    /**
     * The four paths start with four different segments, so they form four groups, each added
     * once.
     */
    private val routes = listOf(
        route(RouteType.FRAGMENT, NewsCateTabFeedFragment::class.java, "/locker/news/cate"),
        route(RouteType.PROVIDER, com.tz.gg.thrid.ttnews.ToutiaoNewsImpl::class.java, "/toutiaonews/news"),
        route(RouteType.FRAGMENT, ScanCleanFragment::class.java, "/vest_cleanup/fragment/home"),
        route(RouteType.FRAGMENT, JunkDetailFragment::class.java, "/cleanup/fragment/junk_detail"),
    )

    /** Registers the table with ARouter, one group per first path segment; runs right after ARouter.init. */
    fun register() = routes.groupBy { it.group }.values.forEach { group ->
        ARouter.getInstance().addRouteGroup { atlas -> group.forEach { atlas[it.path] = it } }
    }
}
