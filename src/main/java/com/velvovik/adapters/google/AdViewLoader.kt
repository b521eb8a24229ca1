/*
 * Forwards Google AdView callbacks to the SDK. The pending banner request hears only the first
 * load result and is then cleared. A successful load records the bridged ad built from the
 * response info, which later impression and paid events report through.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.core.BridgeReceiver
import com.velvovik.adapters.google.core.BridgeUtils
import com.velvovik.adapters.google.core.MediationBridge
import com.velvovik.adapters.google.wrapper.MediationBridge as AdWrapper
import com.velvovik.mediation.core.BannerAdRequest
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Loads a Google banner into its AdViewWrapper: the first load result goes to the request, later
 * clicks, impressions and paid values to the wrapper's listener.
 */
class AdViewLoader(request: BannerAdRequest, adView: AdView) : AdListener(), BridgeReceiver,
    OnPaidEventListener {

    /**
     * Non-null only until the first load result, so any later onAdLoaded or onAdFailedToLoad call
     * returns without reaching the request.
     */
    @JvmField
    var loadCallback: BannerAdRequest? = request
    @JvmField
    var loadInfo: MediationBridge? = null
    @JvmField
    var loadedInfo: AdWrapper? = null

    @JvmField
    val content = AdViewWrapper(adView)

    override fun setBridge(bridge: MediationBridge?) {
        loadInfo = bridge
    }

    override fun getBridge() = loadInfo

    override fun onAdLoaded() {
        val callback = loadCallback ?: return
        loadCallback = null
        val responseInfo = content.adView.responseInfo ?: return
        // The bridge set through setBridge is applied here together with the response info,
        // producing the wrapper that later events report through.
        loadedInfo = BridgeUtils.applyLoadedResponse(content, this, responseInfo, callback)
        callback.onBannerLoaded(content)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        loadCallback?.onLoadFailed(loadAdError.mapLoadError())
        // A failure also clears the callback, so at most one result ever reaches the request.
        loadCallback = null
    }

    override fun onAdClicked() {
        content.listener?.onAdClicked(content)
    }

    override fun onAdImpression() {
        // loadedInfo stays null until a load succeeds and is passed on as it is.
        content.trackImpression(loadedInfo)
    }

    override fun onPaidEvent(value: AdValue) {
        content.updateRevenue(value, loadedInfo)
    }
}
