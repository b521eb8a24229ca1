/*
 * Receives the Google interstitial load result and passes it, mapped to SDK types, to the stored
 * InterstitialAdRequest. It also holds the MediationBridge that createAdRequest may assign through
 * setBridge.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.BridgeReceiver
import com.velvovik.adapters.google.core.BridgeUtils
import com.velvovik.adapters.google.core.MediationBridge
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialAdLoader : InterstitialAdLoadCallback(), BridgeReceiver,
    ExtendedAd {

    @JvmField
    var loadCallback: InterstitialAdRequest? = null
    @JvmField
    var loadInfo: MediationBridge? = null

    override fun setBridge(bridge: MediationBridge?) {
        loadInfo = bridge
    }

    override fun getBridge() = loadInfo

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadCallback?.onLoadFailed(loadAdError.mapLoadError())
        loadCallback = null
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        val callback = loadCallback ?: return
        // Clearing the callback before reporting means any later load or failure callback for the
        // same request is ignored.
        loadCallback = null
        val content = InterstitialAdContent()
        content.ad = ad
        content.loadedInfo = BridgeUtils.applyLoadedResponse(content, this, ad.responseInfo, callback)
        callback.onLoaded(content)
    }
}
