// Stand-in for ironSource LevelPlayNativeAd (public API name; ad network) with the shrunk static it calls.
package com.ironsource.mediationsdk.ads.nativead

class LevelPlayNativeAd {
    companion object {
        @JvmStatic fun f(ad: LevelPlayNativeAd, info: com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo) {}
    }
}
