/*
 * Loads and shows a LevelPlay interstitial for a fullscreen mediation request. Construction
 * registers the request with IronSourceAdapters, builds the ad with an optional bid floor, sets
 * this object as listener and starts loading. The first load result settles the pending request
 * once and clears it. A success stores the core ad that later impression and ad-info updates are
 * reported against. Showing needs an Activity and registers the impression listener only then.
 */
package com.velvovik.adapters.ironsource

import app.adshelper.AdHelper
import com.velvovik.adapters.ironsource.core.IronSourceAdapters
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdBase
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

internal class IronSourceInterstitialAdapter(request: FullscreenAdRequest) :
    MediationAdBase(), LoadedAd, ExtendedAd, LevelPlayInterstitialAdListener, LevelPlayImpressionDataListener {

    private var request: FullscreenAdRequest? = request
    /**
     * Starts empty and holds the latest auction id from load or ad-info callbacks, which is passed
     * along with impression data.
     */
    private var auctionId: String = ""

    var ad: MediationAd? = null

    private val interstitialAd: LevelPlayInterstitialAd
    init {
        IronSourceAdapters.createAdapter(request)
        // A positive price becomes the bid floor; for example, costPerMille 0.8 gives a config
        // with floor 0.8. At zero or less the ad is built without a config.
        interstitialAd = if (request.costPerMille > 0.0) {
            LevelPlayInterstitialAd(
                request.unitId,
                LevelPlayInterstitialAd.Config.Builder().setBidFloor(request.costPerMille).build()
            )
        } else {
            LevelPlayInterstitialAd(request.unitId)
        }
        // The listener is set before loadAd so that the load result reaches this object.
        interstitialAd.setListener(this)
        interstitialAd.loadAd()
    }

    override fun destroy() {
        super.destroy()
        ad = null
        LevelPlay.removeImpressionDataListener(this)
    }

    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        val request = request ?: return
        this.request = null

        ad = IronSourceAdapters.applyCoreAd(this, request, adInfo)

        request.onLoaded(this)
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        val request = request ?: return
        this.request = null
        IronSourceAdapters.adapters.remove(request.unitId)?.onCoreLoss(0.0, 33)
        request.fail(AdHelper.mapAdError(error))
    }

    /**
     * Keeps the auction id current so that later impression data matches the updated ad info.
     */
    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) {
        auctionId = adInfo.auctionId
        AdHelper.onAdInfoLoaded(this, adInfo, ad)
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        listener?.onAdDisplayFailed(this, AdHelper.mapAdError(error))
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) {
        listener?.onAdClicked(this)
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        listener?.onAdClosed(this)
    }

    override fun onImpressionSuccess(impressionData: LevelPlayImpressionData) {
        AdHelper.onImpressionData(this, impressionData, auctionId, ad)
    }

    /**
     * When the listener gives no Activity, this returns without showing anything or sending any
     * callback.
     */
    override fun showScreen(listener: AdListener2) {
        (listener.getActivity(this) ?: return).apply {
            LevelPlay.addImpressionDataListener(this@IronSourceInterstitialAdapter)
            // Display is reported here, before showAd, because the LevelPlay onAdDisplayed
            // callback does nothing.
            listener.onAdDisplayed(this@IronSourceInterstitialAdapter)
            // If getPlacement fails, the error is swallowed and the ad is shown with a null
            // placement.
            val placement = try {
                listener.getPlacement()
            } catch (e: Throwable) {
                null
            }
            interstitialAd.showAd(this, placement)
        }
    }
}
