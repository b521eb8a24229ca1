package com.velvovik.mediation.api

import android.app.Activity
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdSource
import com.velvovik.mediation.MediationContextService
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.sdk.AdFormat
import ads.AdError2

/** The result of an adapter's initialization. */
interface AdCallback {
    fun onSuccess()
    fun onError(error: AdError2)
}

/** The initialization callbacks of a load request, under the request's names. */
interface AdLoadCallback : AdCallback {
    fun onInitialized()
    fun onInitializationFailed(error: AdError2)
    fun finalize()

    override fun onSuccess() = onInitialized()
    override fun onError(error: AdError2) = onInitializationFailed(error)
}

/**
 * Bidding signals collected for a bid request: callers report through onSignalSuccess and
 * onSignalFailed, which reach applySignalData and onError.
 */
interface BidSource : AdSource {
    fun applySignalData(signalData: String)
    fun onError(error: AdError2)

    fun onSignalSuccess(signals: String) = applySignalData(signals)
    fun onSignalFailed(error: AdError2) = onError(error)
}

/** Told when a bridged request ends. */
interface BridgeListener

/**
 * The results of a load. Callers report through onAdLoaded, onAdFailedToLoad and onAdCreated;
 * a content loader takes loads as onAdLoaded2 and failures as onAdLoaded2Failed.
 */
interface AdEventListener : AdSource {
    fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) = onAdLoaded2(request, ad)

    fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) {}

    fun onAdFailedToLoad(request: MediationAdRequest, error: AdError2) = onLoadFailed(request, error)

    fun onLoadFailed(request: MediationAdRequest, error: AdError2) = onAdLoaded2Failed(request, error)

    fun onAdLoaded2Failed(request: MediationAdRequest, error: AdError2) {}

    /** The adapter returned its handle of the load (null when none). */
    fun onAdCreated(request: AdContentRequest, ad: ExtendedAd?) {}
}

/** The events of a shown ad. */
interface AdListener2 {
    val contextService: MediationContextService
        get() = ServiceLocator.contextService

    fun getFormat(): AdFormat? = null
    fun getPlacement(): String? = null

    /** The activity to show in; null after reporting a failure when there is none. */
    fun getActivity(ad: MediationAd): Activity? = contextService.currentActivity()

    fun onAdShown(ad: MediationAd) {}
    fun onAdImpression(ad: MediationAd) {}
    fun trackImpression(ad: MediationAd) {}
    fun onAdClicked(ad: MediationAd) {}
    fun onAdCompleted(ad: MediationAd) {}
    fun onAdHidden(ad: MediationAd) {}
    fun onAdExpired(ad: MediationAd) {}
    fun onExpired(ad: MediationAd) = onAdExpired(ad)
    fun notifyAdFailed(ad: MediationAd, error: AdError2) {}

    // Names the network adapters use for the same events.
    fun findActivity(ad: MediationAd): Activity? = getActivity(ad)
    fun getShowContext(ad: MediationAd): android.content.Context? = getActivity(ad)
    fun onAdShowed(ad: MediationAd) = onAdShown(ad)
    fun onAdDisplayed(ad: MediationAd) = onAdShown(ad)
    fun onShown(ad: MediationAd) = onAdShown(ad)
    fun onAdOpened(ad: MediationAd) {}
    fun onShowStarted(ad: MediationAd) {}
    fun onClicked(ad: MediationAd) = onAdClicked(ad)
    fun onAdClosed(ad: MediationAd) = onAdHidden(ad)
    fun onDismissed(ad: MediationAd) = onAdHidden(ad)
    fun onRewardEarned(ad: MediationAd) = onAdCompleted(ad)
    fun onUserEarnedReward(ad: MediationAd) = onAdCompleted(ad)
    fun onRewarded(ad: MediationAd) = onAdCompleted(ad)
    fun onAdShowFailed(ad: MediationAd, error: AdError2) = notifyAdFailed(ad, error)
    fun onAdFailedToShow(ad: MediationAd, error: AdError2) = notifyAdFailed(ad, error)
    fun onShowFailed(ad: MediationAd, error: AdError2) = notifyAdFailed(ad, error)
    fun onAdFailed(ad: MediationAd, error: AdError2) = notifyAdFailed(ad, error)
    fun onAdDisplayFailed(ad: MediationAd, error: AdError2) = notifyAdFailed(ad, error)
    fun onAdError(ad: MediationAd, error: AdError2) = notifyAdFailed(ad, error)
    /** A bridged request's ad loaded, or another event of the ad that the listener may take. */
    fun onAdLoaded(ad: MediationAd) {}
    fun onAdEvent(ad: MediationAd) {}
    /** The ad's revenue is known (paid on its impression): recorded as the impression. */
    fun onRevenuePaid(ad: MediationAd) = onAdImpression(ad)
    fun onAdRevenuePaid(ad: MediationAd) = onAdImpression(ad)
}
