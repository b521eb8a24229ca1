/*
 * Connects mediation requests to the Maticoo SDK. initAds checks the app key and COPPA status,
 * applies consent, then calls MaticooAds.init with this object as InitCallback; onSuccess and
 * onError complete the stored init request. Before each fullscreen ad object is built, the shared
 * localExtras are registered for its unit ID. Banners and native ads receive the extras directly.
 * Native loads return the listener itself, which receives the ad asynchronously. collectSignals
 * turns numeric unit IDs into bidding tokens.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.maticoo.MaticooBannerAdapter
import com.velvovik.adapters.maticoo.MaticooInterstitialAd
import com.velvovik.adapters.maticoo.MaticooNativeAdListener
import com.velvovik.adapters.maticoo.MaticooRewardedVideoAd
import com.velvovik.adapters.maticoo.MaticooSplashAd
import com.velvovik.internal.content.AdContentBase
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.mediation.core.SignalRequest as SignalsRequestImpl
import com.velvovik.internal.services.ConsentManager
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.PrivacyInfo
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.SignalRequest
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.ad.interstitial.InterstitialAd
import com.maticoo.sdk.ad.nativead.AdLoader
import com.maticoo.sdk.ad.nativead.NativeAdOptions
import com.maticoo.sdk.ad.splash.SplashAd
import com.maticoo.sdk.ad.video.RewardedVideoAd
import com.maticoo.sdk.ad.video.VideoOptions
import com.maticoo.sdk.core.InitCallback
import com.maticoo.sdk.core.MaticooAds
import com.maticoo.sdk.core.imp.interstitial.InterstitialAdActivity
import com.maticoo.sdk.utils.error.InternalError
import errors.AdError
import util.LocalExtras

@Keep
class MaticooAdapter : AdAdapter(), InitCallback {

    /**
     * Created once per adapter and passed to init and to every ad format, so all requests carry
     * the same mediation tag.
     */
    val localExtras = LocalExtras.create("mediation", "cas.ai")

    override fun supportBidding(): Int = 1135

    override fun isInitialized(): Boolean
        = MaticooAds.isInit()

    override fun getMinSDKVersion(): String
        = "1.8.6.3"

    override fun getAdapterVersion(): String
        = "1.8.6.3"

    override fun getSDKVersion(): String
        = MaticooAds.getSDKVersion()

    override fun getActivityClass(): Class<*>
        = InterstitialAdActivity::class.java

    override fun initAds(request: MediationParameters) {
        val configuration = InitConfiguration.Builder()
        // Stops with no further action when requireAppId returns null.
        val appKey = (request as AdapterInitializer).requireAppId() ?: return
        // The app key must be exactly 64 characters.
        if (appKey.length != 64) {
            request.fail(AdError(10, "Invalid AppId"))
            return
        }
        configuration.appKey(appKey)

        val privacy = ServiceLocator.consentManager
        // A true COPPA status fails init with code 2 before the SDK is touched; null or false
        // continues.
        if (privacy.coppaStatus == true) {
            request.fail(AdError(2, "Blocked under COPPA restrictions"))
            return
        }
        // Consent flags are set before init so the SDK starts with them.
        onUserPrivacyChanged(privacy)

        configuration.localExtra(localExtras)
        configuration.logEnable(request.canInitialize())
        MaticooAds.init(ServiceLocator.contextService.application, configuration.build(), this)
    }

    override fun onUserPrivacyChanged(privacy: PrivacyInfo) {
        privacy as ConsentManager
        // Consent category 27 feeds GDPR consent; the do-not-sell value is passed to the
        // do-not-track setter. Null values leave the SDK untouched.
        privacy.getConsent(27)?.let {
            MaticooAds.setGDPRConsent(it)
        }
        privacy.getDoNotSell()?.let {
            MaticooAds.setDoNotTrackStatus(it)
        }
    }

    override fun onSuccess() {
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    override fun onError(error: InternalError) {
        // Maps SDK codes onto adapter errors: 111 and 112 become invalid-configuration code 10,
        // and 241 becomes TIMEOUT. An unlisted code such as 500 becomes code 0 with the SDK's
        // message.
        val errorStatus = when (error.errorCode) {
            111, 112 -> AdError(10, error.errorMessage)
            121 -> AdError.ALREADY_USED
            241 -> AdError.TIMEOUT
            242 -> AdError(7, error.errorMessage)
            else -> AdError(0, error.errorMessage)
        }
        (initRequest as AdapterInitializer).fail(errorStatus)
    }

    override fun loadAd(request: AdRequest): ExtendedAd? {
        // Banner requests shorter than 50 go to the base class; 320x50 is accepted.
        if (request.size.height < 50) return super.loadAd(request)

        return MaticooBannerAdapter(request, localExtras)
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd {
        // The extras are keyed by unit ID and must be set before the ad object is created.
        InterstitialAd.setLocalExtra(request.unitId, localExtras)
        return MaticooInterstitialAd(request)
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd {
        RewardedVideoAd.setLocalExtra(request.unitId, localExtras)
        return MaticooRewardedVideoAd(request)
    }

    override fun loadAd(request: AppOpenAdRequest): ExtendedAd {
        SplashAd.setLocalExtra(request.unitId, localExtras)
        return MaticooSplashAd(request)
    }

    override fun loadAd(request: NativeAdRequest): ExtendedAd {
        // The listener has the request as its callback and is returned as the ad object. The load
        // result arrives later through it, not through this return value.
        val loadListener = MaticooNativeAdListener()
        loadListener.callback = request
        val options = NativeAdOptions.Builder()
            .setAdChoicesPlacement(request.adChoicesPlacement)
            .setRequestId(request.bidResponse)
            .setLocalExtra(localExtras)
            .setLoadListener(loadListener)
            .build()

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(request.isStartMuted)
            .build()
        val context = request.context
        AdLoader.Builder(context, request.unitId).setNativeAdOptions(options)
            .setVideoOptions(videoOptions)
            .build().loadAd()
        return loadListener
    }

    override fun collectSignals(request: SignalRequest) {
        request as SignalsRequestImpl
        // The unit ID must parse as a Long: "12345" passes, "abc" fails with code 10. A null token
        // is reported as an empty string rather than as a failure.
        if (request.unitId.toLongOrNull() == null) {
            request.fail(AdError(10, "Invalid AdUnit id"))
            return
        }
        val token = MaticooAds.getBiddingToken(request.unitId, request.loadStartTime)
        request.onSignalsCollected(token ?: "")
    }
}
