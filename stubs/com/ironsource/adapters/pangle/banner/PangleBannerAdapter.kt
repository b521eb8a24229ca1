// Stand-in for ironSource's Pangle banner adapter (ad network) with the shrunk statics it calls.
package com.ironsource.adapters.pangle.banner

class PangleBannerAdapter {
    companion object {
        @JvmStatic fun a(adUnitId: String, request: com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest, listener: PangleBannerListener) {}
        @JvmStatic fun b(adapter: PangleBannerAdapter) {}
    }
}
