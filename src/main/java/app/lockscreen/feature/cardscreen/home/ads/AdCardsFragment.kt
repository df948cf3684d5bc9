package app.lockscreen.feature.cardscreen.home.ads

import androidx.fragment.app.Fragment

/** Holder of the lock-screen ad cards; the ad SDK is not part of this build, so it shows nothing. */
class AdCardsFragment : Fragment() {
    companion object {
        /**
         * Every call returns a new fragment with no arguments.
         */
        fun newInstance(): Fragment = AdCardsFragment()
    }
}
