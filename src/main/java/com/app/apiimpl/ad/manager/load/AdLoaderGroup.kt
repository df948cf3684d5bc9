package com.app.apiimpl.ad.manager.load

import com.app.apiimpl.ad.entity.AdStatus
import com.brilavan.ad.common.ADListener
import com.brilavan.ad.common.ADRender
import java.util.concurrent.CopyOnWriteArrayList

/** Loads the requests for one ad position key through the ad SDK and reports each result. */
class AdLoaderGroup(val key: String) {
    private val pending = CopyOnWriteArrayList<IAdLoad>()

    fun dispatch(iAdLoad: IAdLoad) {
        // Added before load, so a result reported during load() still finds the request.
        pending.add(iAdLoad)
        // Each request gets its own render and listener, even for the same key.
        val render = ADRender(key)
        render.setListener(object : ADListener {
            override fun onLoadSuccess() = finish(iAdLoad, AdStatus.LOAD_SUCCESS)

            override fun onLoadFail(message: String?) = finish(iAdLoad, AdStatus.LOAD_FAILED)

            override fun onShow() {}

            override fun onClick() {}

            override fun onClose() {}
        })
        render.load()
    }

    /** A removed request gets no further status. */
    fun remove(iAdLoad: IAdLoad) {
        pending.remove(iAdLoad)
    }

    private fun finish(iAdLoad: IAdLoad, status: AdStatus) {
        // remove succeeds only once, so each request gets at most one status, and none after
        // remove().
        if (pending.remove(iAdLoad)) {
            iAdLoad.updateStatus(status)
        }
    }
}
