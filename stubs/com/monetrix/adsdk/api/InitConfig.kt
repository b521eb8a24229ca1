// Stand-in for the Monetrix SDK's init settings (com.monetrix.adsdk.api.InitConfig).
package com.monetrix.adsdk.api

class InitConfig(val appId: String?) {
    class Builder {
        private var appId: String? = null
        fun setAppId(appId: String) = apply { this.appId = appId }
        fun build() = InitConfig(appId)
    }
}
