/*
 * Posts a runnable to the fragment's view, at once if the view exists, or otherwise when a view
 * lifecycle owner next appears.
 */
package app.base.lib.common.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Runs work once the fragment's view exists, on the view's message queue. */
class ViewReadyRunner(private val fragment: Fragment) {
    fun post(r: Runnable) {
        fragment.view?.let {
            it.post(r)
            return
        }
        val views = fragment.viewLifecycleOwnerLiveData
        // The observer is registered with the fragment as its owner, so the wait ends if the
        // fragment is destroyed first.
        views.observe(fragment, object : Observer<LifecycleOwner?> {
            override fun onChanged(owner: LifecycleOwner?) {
                // A null owner keeps the observer waiting. It removes itself only once a view
                // exists, so r runs at most once.
                val view = fragment.view ?: return
                views.removeObserver(this)
                view.post(r)
            }
        })
    }
}
