package com.app.core.config

import app.core.common.proxy.AppProxy

class AppConfig {
    /** Audit (store review) mode, from the maker's app config. */
    object Audit {
        /**
         * False while no config has arrived (value null) and when audit is null or false.
         */
        fun isAuditOn(): Boolean = AppProxy.mmConfigLiveData.value?.audit == true
    }
}
