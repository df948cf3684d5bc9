package app.core.common.proxy

import oo00oo.oo0oOO.oOO0O0Oo

/** The maker's config platform as the pages see it: the MM config, null until one has loaded. */
object AppProxy {
    val mmConfigLiveData = oOO0O0Oo<MmConfig?>(null)
}
