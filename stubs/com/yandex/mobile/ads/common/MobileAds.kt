// Stand-in for the Yandex (Yango) Mobile Ads SDK entry and common types (com.yandex.mobile.ads.common):
// init always completes; a load fails with code 4 (no fill) when the SDK is not initialized or the
// ad unit id or bid markup is empty or starts with "nofill"; a bidder token is given once initialized.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    internal var initialized = false
    @JvmStatic var ageRestrictedUser: Boolean? = null; private set
    @JvmStatic var userConsent: Boolean? = null; private set

    @JvmStatic
    fun getLibraryVersion() = "7.9.0"

    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        initialized = true
        Handler(Looper.getMainLooper()).post { listener.onInitializationCompleted() }
    }

    @JvmStatic
    fun setAgeRestrictedUser(value: Boolean) { ageRestrictedUser = value }

    @JvmStatic
    fun setUserConsent(value: Boolean) { userConsent = value }

    @JvmStatic
    fun loadBidderToken(context: Context): String? =
        if (initialized) "yandex:" + context.packageName else null

    internal fun loadError(request: AdRequestConfiguration): AdRequestError? {
        val markup = request.biddingData
        return when {
            !initialized -> AdRequestError(1, "SDK not initialized")
            request.adUnitId.isEmpty() || request.adUnitId.startsWith("nofill") ||
                markup != null && (markup.isEmpty() || markup.startsWith("nofill")) -> AdRequestError(4, "No fill")
            else -> null
        }
    }
}

class AdRequestConfiguration private constructor(val adUnitId: String, val biddingData: String?, val parameters: Map<String, String>) {
    class Builder(private val adUnitId: String) {
        private var biddingData: String? = null
        private var parameters: Map<String, String> = emptyMap()
        fun setBiddingData(biddingData: String?) = apply { this.biddingData = biddingData }
        fun setParameters(parameters: Map<String, String>) = apply { this.parameters = parameters }
        fun build() = AdRequestConfiguration(adUnitId, biddingData, parameters)
    }
}

class AdRequestError(val code: Int, val description: String)

class AdError(val description: String)

class AdInfo(val adUnitId: String, val creativeId: String?)

class ImpressionData(val rawData: String)
