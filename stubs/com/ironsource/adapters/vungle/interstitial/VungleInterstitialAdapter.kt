// Stand-in for ironSource's Vungle interstitial adapter (ad network internal): a declaration of the
// static a merged lambda calls.
package com.ironsource.adapters.vungle.interstitial

import com.vungle.ads.InterstitialAd

class VungleInterstitialAdapter {
    companion object {
        @JvmStatic fun a(ad: InterstitialAd) {}
    }
}
