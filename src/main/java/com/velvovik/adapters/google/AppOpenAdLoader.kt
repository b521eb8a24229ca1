/*
 * Receives the Google app open load result for one AppOpenAdRequest and keeps any MediationBridge
 * assigned through setBridge so getBridge can return it. Results that arrive while loadCallback is
 * null are dropped, and the callback is cleared on the first result, so a request is answered at
 * most once. On success the ad goes into an AppOpenAdContent whose loadedInfo comes from
 * BridgeUtils.applyLoadedResponse.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.BridgeReceiver
import com.velvovik.adapters.google.core.BridgeUtils
import com.velvovik.adapters.google.core.MediationBridge
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenAdLoader : AppOpenAd.AppOpenAdLoadCallback(), BridgeReceiver,
    ExtendedAd {

    @JvmField
    var loadCallback: AppOpenAdRequest? = null
    @JvmField
    var loadInfo: MediationBridge? = null

    override fun setBridge(bridge: MediationBridge?) {
        loadInfo = bridge
    }

    override fun getBridge(): MediationBridge? = loadInfo

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadCallback?.onLoadFailed(loadAdError.mapLoadError())
        loadCallback = null
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        val callback = loadCallback ?: return
        loadCallback = null
        val content = AppOpenAdContent()
        content.ad = ad
        content.loadedInfo = BridgeUtils.applyLoadedResponse(content, this, ad.responseInfo, callback)
        callback.onLoaded(content)
    }
}
