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

    open fun getMinSDKVersion(): String = ""

    /** The adapter's init request (its settings), as the adapters name it. */
    val initRequest: MediationParameters
        get() = config

    /** Formats and kinds of bidding the network serves (bits); 0 for none. */
    open fun supportBidding(): Int = 0

    /** The user's privacy answers changed: the adapter passes them to its SDK. */
    open fun onUserPrivacyChanged(privacy: com.velvovik.mediation.PrivacyInfo) {}

    /** The app muted or unmuted ad sounds: the adapter passes it to its SDK. */
    open fun onMuteAdSoundsChanged(muted: Boolean) {}

    /** A setting of this network from the mediation settings (its adapter's parameters). */
    fun getMetaData(key: String): String? = config.getStringParameter(key)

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
        collectSignals(SignalRequest(request, callback))
    }

    /** Collects the network's bidding signals; a network without bidding fails the request. */
    open fun collectSignals(request: SignalRequest) {
        request.fail(AdError2(10, "Bidding not supported"))
    }
}

/** An adapter whose network answers bids in the app (client-side RTB). */
abstract class RtbAdapter : AdAdapter() {
    open val isClientRtbDisabled: Boolean
        get() = false

    open fun fetchAdBid(request: BiddableUnit): ExtendedAd? = throw NotImplementedError("Format not implemented")
}
