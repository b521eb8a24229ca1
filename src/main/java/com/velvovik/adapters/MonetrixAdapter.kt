/*
 * Serves Monetrix ads through real-time bidding. fetchAdBid sends each biddable unit by format to
 * one of the loadAd overloads. Each overload builds a MonetrixAdLoader, which is both the SDK load
 * callback and the returned ad, and starts an asynchronous load for the unit's placement. initAds
 * applies privacy flags and then initializes Monetrix with this object as InitListener, whose
 * callbacks complete the init request.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.monetrix.MonetrixAdLoader
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ConsentManager
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.PrivacyInfo
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.RtbAdapter
import com.monetrix.adsdk.Monetrix
import com.monetrix.adsdk.api.AdActivity
import com.monetrix.adsdk.api.InitConfig
import com.monetrix.adsdk.api.banner.BannerAdLoad
import com.monetrix.adsdk.api.banner.BannerAdLoader
import com.monetrix.adsdk.api.interstitial.InstlAdLoad
import com.monetrix.adsdk.api.interstitial.InstlAdLoader
import com.monetrix.adsdk.api.reward.RwdAdLoad
import com.monetrix.adsdk.api.reward.RwdAdLoader
import errors.AdError

@Keep
class MonetrixAdapter: RtbAdapter(), Monetrix.InitListener {

    override fun supportBidding(): Int = 1063

    override fun isInitialized(): Boolean
        = Monetrix.isInitialized()

    override fun getAdapterVersion(): String
        = "1.2.0.2"

    override fun getSDKVersion(): String
        = Monetrix.getSDKVersionName()

    override fun getActivityClass(): Class<*>
        = AdActivity::class.java

    override fun fetchAdBid(request: BiddableUnit): ExtendedAd? {
        // The banner check comes first; format value 1 then means interstitial and 2 rewarded, and
        // any other value goes to the base class. Each cast assumes the request also implements
        // the matching request type.
        if (request.format.isBanner()) {
            return loadAd(request as AdRequest)
        }
        return when (request.format.value) {
            1 -> loadAd(request as InterstitialAdRequest)
            2 -> loadAd(request as RewardedAdRequest)
            else -> super.fetchAdBid(request)
        }
    }

    override fun initAds(request: MediationParameters) {
        val config = InitConfig.Builder()
        // Stops when requireAppId returns null; unlike other checks, COPPA does not block init
        // here.
        val appKey = (request as AdapterInitializer).requireAppId() ?: return
        config.setAppId(appKey)

        // Privacy flags are applied before initialize so the SDK starts with them.
        onUserPrivacyChanged(ServiceLocator.consentManager)
        Monetrix.initialize(ServiceLocator.contextService.context, config.build(), this)
    }

    override fun onUserPrivacyChanged(privacy: PrivacyInfo) {
        with(privacy as ConsentManager) {
            coppaStatus?.let {
                // The COPPA status is passed on as the child-directed flag, and each flag is sent
                // only when its value is known.
                Monetrix.setDirectToChildFlag(ServiceLocator.contextService.context, it)
            }
            getConsent(33)?.let {
                Monetrix.setGDPRFlag(ServiceLocator.contextService.context, it)
            }
            getDoNotSell()?.let {
                // The CCPA flag is the negation of do-not-sell: true becomes false.
                Monetrix.setCCPAFlag(ServiceLocator.contextService.context, !it)
            }
        }
    }

    override fun onInitSuccess() {
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    override fun onInitFail(code: Int, message: String) {
        (initRequest as AdapterInitializer).fail(AdError(message))
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        // adType 3 goes to the base class; every other banner type loads through Monetrix.
        if (request.adType == 3) return super.loadAd(request)

        // The loader is returned right away; whether the load succeeds is reported later through
        // this object.
        val listener = MonetrixAdLoader(request)

        val loadRequest = BannerAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        BannerAdLoader.Builder()
            .withAdLoadCallback(listener)
            .build()
            .loadAd(loadRequest)
        return listener
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd? {
        val listener = MonetrixAdLoader(request)

        val loadRequest = InstlAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        InstlAdLoader.Builder()
            .withAdLoadCallback(listener)
            .build()
            .loadAd(loadRequest)
        return listener
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd? {
        val listener = MonetrixAdLoader(request)

        val loadRequest = RwdAdLoad.Builder()
            .withPlacementId(request.unitId)
            .build()
        RwdAdLoader.Builder()
            .withAdLoadCallback(listener)
            .build()
            .loadAd(loadRequest)
        return listener
    }

}
