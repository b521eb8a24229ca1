/*
 * Connects the Yandex Mobile Ads SDK to the mediation core. initAds pushes the current privacy
 * flags to MobileAds before starting the SDK. The SDK's completion callback then sets the
 * initialized flag and reports success to the core. Bidding signals come from a bidder token
 * fetched on the spot, and each rewarded or native load gets a new loader object.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.yango.YangoNativeAdLoader
import com.velvovik.adapters.yango.YangoRewardedAdLoader
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ConsentManager
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.PrivacyInfo
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.SignalRequest
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.MobileAds
import errors.AdError

/**
 * Adapter for the Yandex (Yango) Mobile Ads SDK, network "Yandex" (id 15): rewarded and native ads, loaded by the loaders in
 * the yango package once the core hands them the request.
 */
@Keep
class YandexAdapter : AdAdapter(), InitializationListener {

    /**
     * Set only in onInitializationCompleted, so it stays false until the SDK calls back.
     */
    private var initialized = false

    override fun supportBidding(): Int = 1060

    override fun isInitialized(): Boolean
        = initialized

    override fun getAdapterVersion(): String
        = "7.9.0.0"

    override fun getSDKVersion(): String
        = MobileAds.getLibraryVersion()

    override fun initAds(request: MediationParameters) {
        // Privacy is applied before initialize, so the SDK starts with the age and consent flags
        // already set.
        onUserPrivacyChanged(ServiceLocator.consentManager)
        MobileAds.initialize(ServiceLocator.contextService.context, this)
    }

    override fun onUserPrivacyChanged(privacy: PrivacyInfo) {
        // The cast is unchecked, so a PrivacyInfo that is not a ConsentManager throws
        // ClassCastException here.
        privacy as ConsentManager
        // A null COPPA status or a null consent skips its setter and leaves the SDK's current
        // value in place.
        privacy.coppaStatus?.let { MobileAds.setAgeRestrictedUser(it) }
        privacy.getConsent(15)?.let { MobileAds.setUserConsent(it) }
    }

    override fun onInitializationCompleted() {
        // The flag is set before success is reported, so isInitialized already returns true when
        // the initializer reacts.
        initialized = true
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    override fun collectSignals(request: SignalRequest) {
        val token = MobileAds.loadBidderToken(ServiceLocator.contextService.context)
        // When no token is available, the signal request fails with code 0 instead of getting an
        // empty signal.
        if (token == null) request.fail(AdError(0, "Bidder token not available"))
        else request.onSignalsCollected(token)
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd = YangoRewardedAdLoader()

    override fun loadAd(request: NativeAdRequest): ExtendedAd = YangoNativeAdLoader()
}
