/*
 * Connects the YsoNetwork SDK to the mediation layer as an adapter that loads only from bid
 * responses. Initialization starts the SDK with the shared context and then runs YsoInitRunnable
 * on the same thread. Signal collection forwards the SDK's bid signal to the request. Each of the
 * three load paths first passes checkBidResponse, then creates a format-specific ad object that
 * also serves as the SDK's load listener.
 */
package com.velvovik.adapters

import com.velvovik.adapters.ysonetwork.YsoBannerAd
import com.velvovik.adapters.ysonetwork.YsoInitRunnable
import com.velvovik.adapters.ysonetwork.YsoInterstitialAd
import com.velvovik.adapters.ysonetwork.YsoRewardedAd
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.content.AdapterInitializer as InitRequestImpl
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.SignalRequest
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.ysocorp.ysonetwork.YsoNetwork
import com.ysocorp.ysonetwork.webview.YNWebViewActivity
import admodel.AdError2

class YsoNetworkAdapter : AdAdapter() {

    override fun getActivityClass(): Class<*> = YNWebViewActivity::class.java

    override fun isInitialized() = YsoNetwork.isInitialized()

    override fun getAdapterVersion(): String {
        return "1.3.6.0"
    }

    override fun getSDKVersion(): String {
        return YsoNetwork.getSdkVersion()
    }

    /**
     * Any Throwable from initialization or from the runnable fails the request with code 0 and the
     * exception text; the catch block casts the request to AdapterInitializer, so the request must
     * be of that type for the failure to be reported.
     */
    override fun initAds(request: MediationParameters) {
        try {
            YsoNetwork.initialize(ServiceLocator.contextService.context)

            YsoInitRunnable(request).run()
        } catch (e: Throwable) {
            (request as InitRequestImpl).fail(AdError2(0, e.toString()))
        }
    }

    override fun supportBidding() = 9255

    override fun collectSignals(request: SignalRequest) {
        // A null signal is passed on as an empty string, so onSignalsCollected always receives a
        // non-null value.
        val signals = YsoNetwork.getSignal()
        request.onSignalsCollected(signals.orEmpty())
    }

    override fun loadAd(request: BannerAdRequest): ExtendedAd? {
        if (checkBidResponse(request)) {
            // The ad is returned before the SDK finishes loading; the result reaches the request
            // through the ad object, which is the listener given to bannerLoad.
            val ad = YsoBannerAd(request)
            YsoNetwork.bannerLoad(ad.bidId, request.bidResponse, ad)
            return ad
        }
        return null
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd? {
        if (checkBidResponse(request)) {
            val ad = YsoInterstitialAd(request)
            YsoNetwork.interstitialLoad(ad.bidId, request.bidResponse, ad)
            return ad
        }
        return null
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd? {
        if (checkBidResponse(request)) {
            val ad = YsoRewardedAd(request)
            YsoNetwork.rewardedLoad(ad.bidId, request.bidResponse, ad)
            return ad
        }
        return null
    }

    companion object {
        @JvmStatic
        fun checkBidResponse(request: com.velvovik.mediation.core.MediationAdRequest): Boolean {
            val bid = request.bidResponse
            if (bid == null) {
                request.fail(AdError2(0, "Supported requests with Bid response only"))
                return false
            }
            return true
        }
    }
}
