package com.velvovik.mediation.core

import com.velvovik.mediation.api.AdListener2

/** A loaded ad of a network: where it came from, its price, and its events' listener. */
interface MediationAd {
    var sourceId: Int
    val sourceName: String
    var unitId: String
    var creativeId: String?
    var costPerMille: Double
    /** How exact costPerMille is: 0 undisclosed, 1 exact (bid), 2 estimated, 3 predefined; -1 not told yet. */
    var revenuePrecision: Int
    var extras: AdExtras?
    var listener: AdListener2?

    fun isExpired(): Boolean

    fun destroy()

    /** Takes the source, unit, creative and price of another ad (a network adapter's copy). */
    fun setInformation(other: MediationAd) {
        sourceId = other.sourceId
        unitId = other.unitId
        creativeId = other.creativeId
        costPerMille = other.costPerMille
        revenuePrecision = other.revenuePrecision
    }
}

/** An ad that only one placement may show at a time. */
interface DirectAd : MediationAd {
    fun isInUse(): Boolean
}

/** An ad that shows on its own screen. */
interface LoadedAd : MediationAd {
    fun showScreen(listener: AdListener2)
}

/** An ad shown in a view of the app's layout. */
interface MediationViewAd : MediationAd {
    /** The view that shows the ad in a banner of the request's size. */
    fun createView(request: BannerAdRequest, listener: AdListener2): android.view.View
}

/** An ad that runs a task on the main thread once loaded. */
interface TaskAd {
    fun runTask(request: MediationAdRequest)
}

/** An ad that still has work to do once the adapter returned it. */
interface AdLoadWork {
    fun doWork(request: MediationAdRequest)
}

/** What an adapter returns for a load: a request's handle, possibly the ad itself. */
interface ExtendedAd

/** A handle of a load that reports on its own, unless standalone is cleared. */
open class ExtendedAdImpl : ExtendedAd {
    @JvmField
    var standalone = true
}

/** A bid: a price for an ad whose content is loaded once the bid wins. */
interface BidAd : MediationAd {
    /** The bid's markup, as the winning request loads it. */
    val bidMarkup: String?

    /** The bid won at price against the network networkId: load its content for the request. */
    fun loadContent(request: com.velvovik.internal.content.nativead.NativeAdRequest, price: Double, networkId: Int)

    /** The bid lost to networkId at price, for the reason code. */
    fun reportLoss(price: Double, reason: Int, networkId: Int)
}
