package com.app.core.kits.loader

import androidx.fragment.app.Fragment
import com.app.core.config.tabs.model.StatusCallback
import com.feature.base.ui.page.activity.ViActivity
import com.tz.gg.thrid.SdkPage
import io.reactivex.rxjava3.core.Observable

/** The video tab's page, which comes from the video SDK (outside this build: its stand-in page). */
class ViTabLoader(private val activity: ViActivity, private val tab: StatusCallback.Tab) {
    /**
     * Observable.just builds the page once per load() call and gives that same Fragment to every
     * subscriber. Call load() again for a new page.
     */
    fun load(): Observable<Fragment> = Observable.just(SdkPage.of("video", "tab ${tab.type}"))
}
