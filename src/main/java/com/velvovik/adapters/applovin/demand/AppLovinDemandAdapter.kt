/*
 * Base for AppLovin ads loaded from a bid token. It loads the token through the SDK's ad service
 * with itself as the load listener, maps load failures to SDK errors, and forwards display and
 * click callbacks to the core listener. Subclasses supply adReceived and, like failedToReceiveAd,
 * clear request before answering it.
 */
package com.velvovik.adapters.applovin.demand

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinErrorCodes
import com.applovin.sdk.AppLovinSdk
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapterBase
import com.velvovik.mediation.core.AdEventListener
import com.velvovik.mediation.core.MediationAdRequest
import errors.AdError2

/**
 * AppLovin as a bidding demand source: the bid response is an AppLovin ad token, loaded through the
 * SDK's ad service with no placement check. The request is held only while the load is pending.
 */
internal abstract class AppLovinDemandAdapter : AdAdapterBase(), AdEventListener, AppLovinAdLoadListener,
    AppLovinAdDisplayListener, AppLovinAdClickListener {

    @JvmField
    var request: MediationAdRequest? = null

    @JvmField
    var ad: AppLovinAd? = null

    /**
     * Looked up from the application on every access instead of being stored.
     */
    val sdk: AppLovinSdk
        get() = AppLovinSdk.getInstance(ServiceLocator.contextService.application)

    override fun loadAd(request: MediationAdRequest) {
        val token = request.bidResponse
        // A null or empty token fails at once and leaves request unset, so no SDK load starts.
        if (token.isNullOrEmpty()) {
            request.fail(AdError2(0, "Supported requests with Bid response only"))
            return
        }
        this.request = request
        sdk.adService.loadNextAdForAdToken(token, this)
    }

    override fun destroy() {
        super.destroy()
        request = null
        ad = null
    }

    override fun failedToReceiveAd(errorCode: Int) {
        val request = request ?: return
        // Cleared before failing, so a repeated callback finds null and returns.
        this.request = null
        request.fail(
            when (errorCode) {
                AppLovinErrorCodes.NO_FILL -> AdError2.NO_FILL
                AppLovinErrorCodes.FETCH_AD_TIMEOUT -> AdError2.TIMEOUT
                AppLovinErrorCodes.NO_NETWORK -> AdError2.NO_CONNECTION
                else -> AdError2(0, "AppLovin error $errorCode")
            }
        )
    }

    override fun adClicked(ad: AppLovinAd) {
        listener?.onAdClicked(this)
    }

    override fun adDisplayed(ad: AppLovinAd) {
        listener?.onAdShown(this)
    }

    override fun adHidden(ad: AppLovinAd) {
        listener?.onAdClosed(this)
    }
}
