package app.core.common.proxy

import androidx.lifecycle.MutableLiveData

/** The maker's config platform as the pages see it: the MM config, null until one has loaded. */
object AppProxy {
    /**
     * Observers get null first and should treat it as not loaded.
     */
    val mmConfigLiveData = MutableLiveData<MmConfig?>(null)
}
