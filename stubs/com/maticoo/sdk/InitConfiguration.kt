// Stand-in for the Maticoo SDK's init settings (com.maticoo.sdk.InitConfiguration).
package com.maticoo.sdk

class InitConfiguration(val appKey: String?, val localExtra: Map<String, Any?>?, val logEnable: Boolean) {
    class Builder {
        private var appKey: String? = null
        private var localExtra: Map<String, Any?>? = null
        private var logEnable = false
        fun appKey(appKey: String) = apply { this.appKey = appKey }
        fun localExtra(localExtra: Map<String, Any?>?) = apply { this.localExtra = localExtra }
        fun logEnable(logEnable: Boolean) = apply { this.logEnable = logEnable }
        fun build() = InitConfiguration(appKey, localExtra, logEnable)
    }
}
