// Stand-in for ironSource's InMobi interstitial adapter (ad network internal): a declaration of the
// static a merged lambda calls.
package com.ironsource.adapters.inmobi.interstitial

import com.inmobi.ads.InMobiInterstitial

class InMobiInterstitialAdapter {
    companion object {
        @JvmStatic fun a(ad: InMobiInterstitial) {}
    }
}
