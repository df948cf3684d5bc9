package app.startup.flow

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.glhandroiddwn.ujctsoptic.fld.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The splash page. The splash ad comes from the ad SDK, a plain stand-in that has nothing to
 * show, so the splash ends as soon as it is on screen: it emits once and removes itself.
 */
class SplashFragment : Fragment() {
    private val done = BehaviorSubject.create<Boolean>()

    fun show(fm: FragmentManager): Observable<Boolean> {
        fm.beginTransaction().add(android.R.id.content, this, TAG).commitAllowingStateLoss()
        return done.take(1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setText(R.string.app_name)
            gravity = Gravity.CENTER
            setBackgroundColor(0xFFFFFFFF.toInt())
        }

    override fun onResume() {
        super.onResume()
        if (done.hasValue()) return
        done.onNext(true)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val TAG = "splash"

        fun newInstance(): SplashFragment = SplashFragment()
    }
}
