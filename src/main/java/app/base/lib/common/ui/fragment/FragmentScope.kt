package app.base.lib.common.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The scope of a page: work started in it ends when the fragment is destroyed. */
class FragmentScope(val fragment: Fragment) : CoroutineScope by fragment.lifecycleScope

object FragmentScopes {
    @JvmStatic
    fun of(fragment: Fragment): FragmentScope = FragmentScope(fragment)
}
