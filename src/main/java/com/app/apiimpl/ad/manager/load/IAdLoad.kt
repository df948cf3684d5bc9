package com.app.apiimpl.ad.manager.load

import app.sdk.api.core.ad.model.position.AdData
import com.app.apiimpl.ad.entity.AdStatus

/** One ad load request: the position to load and where its status goes. */
interface IAdLoad {
    fun getAdData(): AdData

    /**
     * AdLoaderGroup calls this at most once per dispatch, with LOAD_SUCCESS or LOAD_FAILED.
     */
    fun updateStatus(status: AdStatus)
}
