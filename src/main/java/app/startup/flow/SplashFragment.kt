/*
 * A caller adds the fragment with show and subscribes to the Observable it returns. The first
 * onResume then looks up the splash position and loads its ad through ADRender. The render's
 * listener either shows the ad in the fragment's root view or calls end. All three ways out go
 * through end, which emits at most once and removes the fragment, so the caller's observable fires
 * once and completes.
 */
package app.startup.flow

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.core.log.AppLog
import cn.glhandroiddwn.ujctsoptic.fld.R
import com.ads.impl.ad.model.AdContainer
import com.brilavan.ad.common.ADListener
import com.brilavan.ad.common.ADRender
import com.brilavan.core.kinetic.api.CoreManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The splash page: it asks the ad SDK for the ad of the ad config's splash position, shows it if
 * one loads, and ends (emits once and removes itself) when there is no ad or the ad closes.
 */
class SplashFragment : Fragment() {
    /**
     * A BehaviorSubject keeps its last value, so a subscriber that arrives after end still gets
     * it; hasValue also serves as the ended flag.
     */
    private val done = BehaviorSubject.create<Boolean>()
    private var asked = false

    fun show(fm: FragmentManager): Observable<Boolean> {
        fm.beginTransaction().add(android.R.id.content, this, TAG).commitAllowingStateLoss()
        return done.take(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AdContainer(inflater.context).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(context).apply {
                setText(R.string.app_name)
                gravity = Gravity.CENTER
            }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onResume() {
        super.onResume()
        // onResume runs again on each return to the page, so asked limits the ad request to the
        // first call.
        if (asked) return
        asked = true
        // A null ad config, a null position list or no position of type "splash" ends the page
        // before any ad is requested.
        val position = CoreManager.getInstance().adConfig?.positionList?.firstOrNull { it.type == "splash" }?.name
            ?: return end("no splash position")
        val render = ADRender(position)
        render.setListener(object : ADListener {
            // The root is the AdContainer built in onCreateView, a FrameLayout, so the cast holds.
            override fun onLoadSuccess() = render.show(position, requireView() as ViewGroup)

            override fun onLoadFail(message: String?) = end("no splash ad: $message")

            override fun onShow() {}

            override fun onClick() {}

            override fun onClose() = end("splash ad closed")
        })
        render.load()
    }

    private fun end(reason: String) {
        if (done.hasValue()) return
        AppLog.tag("Splash").info(reason)
        done.onNext(true)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val TAG = "splash"

        fun newInstance(): SplashFragment = SplashFragment()
    }
}
