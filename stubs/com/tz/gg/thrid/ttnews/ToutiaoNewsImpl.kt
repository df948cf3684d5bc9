// Stand-in for the Toutiao news SDK's ARouter service ("/toutiaonews/news", registered in AppRoutes):
// its feed loader gives a plain page that shows the category and channel it was asked for.
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.tz.gg.thrid.SdkPage
import io.reactivex.rxjava3.core.Observable

class ToutiaoNewsImpl : ToutiaoNews {
    override fun init(context: Context?) = Unit

    override fun init(ctx: Context, appId: String, appName: String, secret: String, debug: Boolean) = Unit

    override fun createFeedLoader(partner: String, category: String, channel: String, style: String, scene: String, extra: String) =
        object : ToutiaoNews.FeedLoader {
            override fun bindLifecycle(owner: LifecycleOwner) = Unit

            override fun load(): Observable<Fragment> = Observable.just(SdkPage.of("toutiao", "$category/$channel"))
        }

    override fun wrapInsetCompatFragment(f: Fragment): Fragment = f
}
