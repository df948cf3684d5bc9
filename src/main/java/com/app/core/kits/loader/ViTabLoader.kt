package com.app.core.kits.loader

import androidx.fragment.app.Fragment
import com.app.core.config.tabs.model.StatusCallback
import com.feature.base.ui.page.activity.ViActivity
import io.reactivex.rxjava3.core.Observable

/** The video tab's page, which comes from the video SDK. That SDK is outside this build, so the load fails. */
class ViTabLoader(private val activity: ViActivity, private val tab: StatusCallback.Tab) {
    fun load(): Observable<Fragment> =
        Observable.error(IllegalStateException("no video sdk for tab ${tab.type} in $activity"))
}
