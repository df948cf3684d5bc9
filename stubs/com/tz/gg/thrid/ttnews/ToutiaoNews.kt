// Stand-in for the Toutiao news SDK's ARouter service ("/toutiaonews/news"); ToutiaoNewsImpl implements it.
package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.rxjava3.core.Observable

interface ToutiaoNews : IProvider {
    fun init(ctx: Context, appId: String, appName: String, secret: String, debug: Boolean)

    fun createFeedLoader(
        partner: String,
        category: String,
        channel: String,
        style: String,
        scene: String,
        extra: String
    ): FeedLoader

    fun wrapInsetCompatFragment(f: Fragment): Fragment

    interface FeedLoader {
        fun bindLifecycle(owner: LifecycleOwner)

        fun load(): Observable<Fragment>
    }
}
