package app.core.common.proxy

import androidx.lifecycle.MutableLiveData

/**
 * The maker's config platform as the pages see it. The platform is outside this build: the
 * config holds null until one is posted.
 */
object AppProxy {
    val mmConfigLiveData = MutableLiveData<MmConfig?>(null)
}
