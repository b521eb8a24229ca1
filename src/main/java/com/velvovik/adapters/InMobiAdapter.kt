/*
 * Connects the mediation layer to the InMobi SDK. initAds reads the account id, builds GDPR
 * consent JSON from the consent manager, and starts the SDK with this object as its listener;
 * onInitializationComplete then reports to the AdapterInitializer in initRequest, and
 * onUserPrivacyChanged sends the consent again. Every loadAd first turns the unit id into a number
 * through placementId. That method fails the request itself on bad input, so a null result means
 * the request has already been failed. Native loads use the bid markup when there is one and a
 * plain load otherwise.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.inmobi.InMobiBannerAd
import com.velvovik.adapters.inmobi.InMobiInterstitialAdapter2
import com.velvovik.adapters.inmobi.InMobiNativeListener
import com.velvovik.adapters.inmobi.InMobiUtils
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ConsentManager
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.PrivacyInfo
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.SignalRequest
import com.velvovik.mediation.core.UnitRequest
import com.inmobi.ads.InMobiNative
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import errors.AdError
import org.json.JSONObject

/**
 * Adapter for the InMobi SDK. The app id is the InMobi account id and each unit id a numeric
 * placement id. Interstitial and rewarded units both load an InMobiInterstitial.
 */
@Keep
class InMobiAdapter : AdAdapter(), SdkInitializationListener {

    override fun supportBidding(): Int = 1071

    override fun isInitialized(): Boolean
        = InMobiSdk.isSDKInitialized()

    override fun getAdapterVersion(): String
        = "10.8.0.0"

    override fun getSDKVersion(): String
        = InMobiSdk.getVersion()

    override fun initAds(request: MediationParameters) {
        val initializer = request as AdapterInitializer
        // When requireAppId gives null, the method returns without any SDK call.
        val accountId = initializer.requireAppId() ?: return
        InMobiSdk.init(ServiceLocator.contextService.context, accountId, consentJson(ServiceLocator.consentManager), this)
    }

    /** The GDPR consent as InMobi reads it; null when the user's consent is unknown. */
    fun consentJson(privacy: ConsentManager): JSONObject? {
        // Unknown consent makes the whole result null, so null is passed on rather than an empty
        // object.
        val consent = privacy.getConsent(10) ?: return null
        // For a consent value c the result is {"gdpr_consent_available": c, "gdpr": "1"}; "gdpr"
        // is "1" whenever consent is known.
        return JSONObject().put("gdpr_consent_available", consent).put("gdpr", "1")
    }

    override fun onUserPrivacyChanged(privacy: PrivacyInfo) {
        // The cast expects the PrivacyInfo passed in to be a ConsentManager; any other type throws
        // ClassCastException.
        InMobiSdk.updateGDPRConsent(consentJson(privacy as ConsentManager))
    }

    override fun onInitializationComplete(error: Error?) {
        val initializer = initRequest as AdapterInitializer
        // A null error means success; otherwise the error's message goes into an AdError with code
        // 0.
        if (error == null) initializer.onInitSuccess()
        else initializer.fail(AdError(0, error.message))
    }

    override fun collectSignals(request: SignalRequest) {
        // The extras are built from the signal request, and the second argument is passed as null.
        val token = InMobiSdk.getToken(InMobiUtils.buildExtras(request), null)
        if (token == null) request.fail(AdError(0, "InMobi token not available"))
        else request.onSignalsCollected(token)
    }

    /** The unit id as an InMobi placement id; a non-numeric id fails the request with code 10. */
    fun placementId(request: UnitRequest): Long? {
        // For example, "12345" becomes 12345L, while "abc" or "" fails the request with code 10
        // and returns null.
        val id = request.unitId.toLongOrNull()
        if (id == null) request.fail(AdError(10, "Placement ID '${request.unitId}' must be numeric"))
        return id
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        // On null no ad is built, since placementId has already failed the request.
        val placementId = placementId(request) ?: return null
        return InMobiBannerAd(request, placementId)
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd? {
        val placementId = placementId(request) ?: return null
        return InMobiInterstitialAdapter2(request, placementId)
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd? {
        val placementId = placementId(request) ?: return null
        // Rewarded units use the same InMobiInterstitialAdapter2 class as interstitials.
        return InMobiInterstitialAdapter2(request, placementId)
    }

    override fun loadAd(request: NativeAdRequest): ExtendedAd? {
        val placementId = placementId(request) ?: return null
        val listener = InMobiNativeListener()
        // The listener gets the request before the load starts, and it is the object the caller
        // receives as the ad.
        listener.callback = request
        val nativeAd = InMobiNative(request.context, placementId, listener)
        val markup = request.bidResponse
        // Kotlin's toByteArray encodes the markup as UTF-8 bytes.
        if (markup != null) nativeAd.load(markup.toByteArray()) else nativeAd.load()
        return listener
    }
}
