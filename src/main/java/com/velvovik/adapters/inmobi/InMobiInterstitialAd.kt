/*
 * Wraps a loaded InMobi interstitial as a LoadedAd; if the SDK reports it is not ready, showing
 * fails the listener with NOT_READY.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAdBase
import com.inmobi.ads.InMobiInterstitial
import errors.AdError2

internal class InMobiInterstitialAd(
    private val interstitial: InMobiInterstitial
) : MediationAdBase(), LoadedAd {

    override fun showScreen(listener: AdListener2) {
        if (interstitial.isReady()) interstitial.show()
        else listener.onAdFailed(this, AdError2.NOT_READY)
    }
}
