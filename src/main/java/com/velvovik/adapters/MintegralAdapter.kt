/*
 * Connects the mediation layer to the Mintegral SDK as an RtbAdapter. initAds checks the app id
 * and "app_key" before MBridgeSDK.init, and the init callbacks report to the AdapterInitializer in
 * initRequest. collectSignals sends the buyer uid as the token. placementId supplies the Mintegral
 * placement for fetchAdBid and for every load path. Interstitial and app-open loads take the token
 * path when bidResponse is set and a plain load otherwise.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.mintegral.MintegralBid
import com.velvovik.adapters.mintegral.MintegralInterstitialAd
import com.velvovik.adapters.mintegral.MintegralSplashAd
import com.velvovik.adapters.mintegral.MintegralViewAd
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.RtbAdapter
import com.velvovik.mediation.core.SignalRequest
import com.velvovik.mediation.core.UnitRequest
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBridgeSDK
import com.mbridge.msdk.out.SDKInitStatusListener
import errors.AdError

/**
 * Adapter for the Mintegral SDK. The app id is the Mintegral app id and the "app_key" parameter
 * its key. Each unit's Mintegral placement id is the parameter "<format key>_placement"; a bid for
 * a unit is made with MintegralBid, and the winning load uses the bid token.
 */
@Keep
class MintegralAdapter : RtbAdapter(), SDKInitStatusListener {

    override fun supportBidding(): Int = 1123

    override fun isInitialized(): Boolean
        = MBridgeSDK.isInitialized()

    override fun getAdapterVersion(): String
        = "16.9.0.0"

    override fun getSDKVersion(): String
        = MBridgeSDK.getSDKVersion()

    override fun initAds(request: MediationParameters) {
        val initializer = request as AdapterInitializer
        val appId = initializer.requireAppId() ?: return
        // toString lets a parameter that is not a string through; null or an empty key fails with
        // code 10, and no init happens.
        val appKey = initializer.getParameter("app_key")?.toString()
        if (appKey.isNullOrEmpty()) {
            initializer.fail(AdError(10, "App key not configured"))
            return
        }
        MBridgeSDK.init(ServiceLocator.contextService.context, appId, appKey, this)
    }

    override fun onInitSuccess() {
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    override fun onInitFail(error: String) {
        (initRequest as AdapterInitializer).fail(AdError(0, error))
    }

    override fun collectSignals(request: SignalRequest) {
        // A null buyer uid fails the signal request with code 0 instead of sending an empty token.
        val token = BidManager.getBuyerUid(ServiceLocator.contextService.context)
        if (token == null) request.fail(AdError(0, "Mintegral buyer id not available"))
        else request.onSignalsCollected(token)
    }

    /** The Mintegral placement id of a unit, or an empty string when none is configured. */
    fun placementId(request: UnitRequest): String =
        request.getParameter(request.format.keyPrefix() + "_placement")?.toString().orEmpty()

    override fun fetchAdBid(request: BiddableUnit): ExtendedAd? {
        // A missing "_placement" parameter gives "", and that empty id is still passed on to the
        // bid params and the MintegralBid.
        val placementId = placementId(request)
        // The bid params carry the placement id, the unit id and the unit's costPerMille.
        val params = CommonBidRequestParams(placementId, request.unitId, request.costPerMille)
        return MintegralBid(request, params, placementId)
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        // adType 3 is handed to the RtbAdapter base implementation; every other value builds a
        // MintegralViewAd.
        if (request.adType == 3) return super.loadAd(request)
        return MintegralViewAd(request, placementId(request))
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd {
        val ad = MintegralInterstitialAd()
        // The request is set as loadListener before either handler starts loading.
        ad.loadListener = request
        val placementId = placementId(request)
        val bid = request.bidResponse
        // Only one of bidHandler and nonBidHandler is assigned, depending on whether a bid
        // response exists.
        if (bid != null) {
            ad.bidHandler = MBBidNewInterstitialHandler(request.context, placementId, request.unitId).also {
                // The listener is attached before loadFromBid, so the ad object receives the load
                // result.
                it.setInterstitialVideoListener(ad)
                it.loadFromBid(bid)
            }
        } else {
            ad.nonBidHandler = MBNewInterstitialHandler(request.context, placementId, request.unitId).also {
                it.setInterstitialVideoListener(ad)
                // The plain path attaches the same listener first, then calls load.
                it.load()
            }
        }
        return ad
    }

    override fun loadAd(request: AppOpenAdRequest): ExtendedAd {
        val ad = MintegralSplashAd()
        ad.loadListener = request
        // The placement id is kept on the ad object and also passed to the splash handler.
        ad.placementId = placementId(request)
        val handler = MBSplashHandler(ad.placementId, request.unitId)
        ad.splashHandler = handler
        handler.setSplashLoadListener(ad)
        val bid = request.bidResponse
        // preLoadByToken is used with the bid, and preLoad without one; both go through the same
        // handler and listener.
        if (bid != null) handler.preLoadByToken(bid) else handler.preLoad()
        return ad
    }
}
