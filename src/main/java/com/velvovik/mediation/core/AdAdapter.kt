package com.velvovik.mediation.core

import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.mediation.AdSource
import com.velvovik.mediation.api.BidSource
import ads.AdError2

/**
 * A network adapter: initializes the network's SDK and loads each format. Formats the network
 * does not serve fail with "Format not implemented".
 */
abstract class AdAdapter : AdSource {

    /** The adapter's settings and initialization state. */
    @get:JvmName("getConfig")
    @set:JvmName("setConfig")
    internal var config: AdapterInitializer = AdapterInitializer()

    override val logTag: String
        get() = config.logTag

    open fun getSDKVersion(): String = ""

    open fun getAdapterVersion(): String = ""

    open fun isInitialized(): Boolean = config.state == 2

    @Throws(ClassNotFoundException::class)
    open fun getActivityClass(): Class<*>? = null

    abstract fun initAds(request: MediationParameters)

    open fun loadAd(request: BannerAdRequest): ExtendedAd? = throw NotImplementedError("Format not implemented")

    open fun loadAd(request: InterstitialAdRequest): ExtendedAd? = throw NotImplementedError("Format not implemented")

    open fun loadAd(request: RewardedAdRequest): ExtendedAd? = throw NotImplementedError("Format not implemented")

    open fun loadAd(request: AppOpenAdRequest): ExtendedAd? = throw NotImplementedError("Format not implemented")

    open fun loadAd(request: NativeAdRequest): ExtendedAd? = throw NotImplementedError("Format not implemented")

    /** Collects the network's bidding signals for the request and reports them to callback. */
    open fun collectSignals(request: MediationAdRequest, callback: BidSource) {
        callback.onSignalFailed(AdError2(10, "Bidding not supported"))
    }
}

/** An adapter whose network answers bids in the app (client-side RTB). */
abstract class RtbAdapter : AdAdapter() {
    open val isClientRtbDisabled: Boolean
        get() = false

    abstract fun fetchAdBid(request: BiddableUnit): ExtendedAd?
}
