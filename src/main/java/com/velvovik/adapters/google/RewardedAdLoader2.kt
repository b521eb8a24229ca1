/*
 * Receives the Google rewarded load result for one RewardedAdRequest and keeps any MediationBridge
 * assigned by createAdRequest for getBridge. Failures are mapped through mapLoadError, and
 * successes are wrapped in a RewardedAdContent.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.BridgeReceiver
import com.velvovik.adapters.google.core.BridgeUtils
import com.velvovik.adapters.google.core.MediationBridge
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdLoader2 : RewardedAdLoadCallback(), BridgeReceiver,
    ExtendedAd {

    @JvmField
    var loadCallback: RewardedAdRequest? = null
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

    override fun onAdLoaded(ad: RewardedAd) {
        // A result that arrives before a callback is set, or after an earlier result cleared it,
        // is dropped.
        val callback = loadCallback ?: return
        loadCallback = null
        val content = RewardedAdContent()
        content.ad = ad
        content.loadedInfo = BridgeUtils.applyLoadedResponse(content, this, ad.responseInfo, callback)
        callback.onLoaded(content)
    }
}
