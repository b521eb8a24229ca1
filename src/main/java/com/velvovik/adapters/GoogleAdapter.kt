/*
 * Connects the mediation layer to the Google Mobile Ads SDK. initAds starts MobileAds with this
 * object as its listener, and onInitializationComplete sets the initialized flag and reports
 * success to the AdapterInitializer in initRequest. collectSignals maps the mediation format to a
 * Google AdFormat and generates query info, which reaches the request through a QueryInfoCallback.
 * Each full-screen load makes a loader, sets the request as its loadCallback, starts the SDK load
 * with that loader as listener, and returns the loader. The banner path wires an AdView to an
 * AdViewLoader and returns that loader's content.
 */
package com.velvovik.adapters

import androidx.annotation.Keep
import com.velvovik.adapters.google.AdViewLoader
import com.velvovik.adapters.google.AppOpenAdLoader
import com.velvovik.adapters.google.InterstitialAdLoader
import com.velvovik.adapters.google.QueryInfoCallback
import com.velvovik.adapters.google.RewardedAdLoader2
import com.velvovik.adapters.google.createAdRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.SignalRequest
import com.velvovik.sdk.AdFormat
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.query.QueryInfo
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Adapter for the Google Mobile Ads SDK. Each full-screen load goes through its loader, which is
 * also the returned ad; banners load into an AdView held by an AdViewLoader.
 */
@Keep
class GoogleAdapter : AdAdapter(), OnInitializationCompleteListener {

    /**
     * Volatile, so that a read in isInitialized on another thread sees the write made in
     * onInitializationComplete.
     */
    @Volatile
    private var initialized = false

    override fun getAdapterVersion(): String = "24.0.0.0"

    override fun getSDKVersion(): String = MobileAds.getVersion().let { "${it.majorVersion}.${it.minorVersion}.${it.microVersion}" }

    override fun isInitialized(): Boolean = initialized

    override fun getActivityClass(): Class<*> = AdActivity::class.java

    override fun initAds(request: MediationParameters) {
        // The result arrives in onInitializationComplete.
        MobileAds.initialize(ServiceLocator.contextService.application, this)
    }

    override fun onInitializationComplete(status: InitializationStatus) {
        // Success is reported whatever the per-adapter entries in status say. The flag is set
        // before the initializer is told, so any code that the success triggers already sees
        // isInitialized as true.
        initialized = true
        (initRequest as AdapterInitializer).onInitSuccess()
    }

    override fun supportBidding(): Int = 4199

    override fun collectSignals(request: SignalRequest) {
        // Any format without its own branch, banners included, is sent to Google as BANNER.
        val format = when (request.format) {
            AdFormat.INTERSTITIAL -> com.google.android.gms.ads.AdFormat.INTERSTITIAL
            AdFormat.REWARDED -> com.google.android.gms.ads.AdFormat.REWARDED
            AdFormat.APP_OPEN -> com.google.android.gms.ads.AdFormat.APP_OPEN_AD
            AdFormat.NATIVE -> com.google.android.gms.ads.AdFormat.NATIVE
            else -> com.google.android.gms.ads.AdFormat.BANNER
        }
        // The ad request is built with a null loader; the generated query info reaches the signal
        // request only through the callback.
        QueryInfo.generate(request.context, format, request.createAdRequest(null), QueryInfoCallback(request))
    }

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd {
        // The same loader object is the load listener and the returned ExtendedAd, so the caller
        // holds the object that the SDK will call back.
        val loader = InterstitialAdLoader()
        // The callback is set before load is called, so the loader already knows its request when
        // the SDK answers.
        loader.loadCallback = request
        InterstitialAd.load(request.context, request.unitId, request.createAdRequest(loader), loader)
        return loader
    }

    override fun loadAd(request: RewardedAdRequest): ExtendedAd {
        // Same order as the interstitial path, using RewardedAd and its own loader.
        val loader = RewardedAdLoader2()
        loader.loadCallback = request
        RewardedAd.load(request.context, request.unitId, request.createAdRequest(loader), loader)
        return loader
    }

    override fun loadAd(request: AppOpenAdRequest): ExtendedAd {
        // Same order again for app-open ads, through AppOpenAd.
        val loader = AppOpenAdLoader()
        loader.loadCallback = request
        AppOpenAd.load(request.context, request.unitId, request.createAdRequest(loader), loader)
        return loader
    }

    override fun loadAd(request: AdRequest): ExtendedAd {
        val adView = AdView(request.context)
        adView.adUnitId = request.unitId
        // The size is taken exactly from the request, for example 320x50 becomes AdSize(320, 50),
        // with no snapping to standard sizes.
        adView.adSize = AdSize(request.size.width, request.size.height)
        adView.layoutParams = request.createLayoutParams()
        val loader = AdViewLoader(request, adView)
        // The one loader hears both ad lifecycle events and paid (ad value) events for this view.
        adView.adListener = loader
        adView.onPaidEventListener = loader
        adView.loadAd(request.createAdRequest(loader))
        // The caller gets loader.content rather than the loader itself.
        return loader.content
    }
}
