package com.velvovik.internal.mediation

import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.bidding.BiddingUnit
import com.velvovik.internal.bidding.source.CasBiddingSource
import com.velvovik.internal.bidding.source.PubMaticBidder
import com.velvovik.internal.bidding.source.VungleBidder
import com.velvovik.internal.bidding.source.YsoBiddingSource
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.mediation.AdSource
import com.velvovik.mediation.core.RtbAdapter
import com.velvovik.sdk.AdFormat
import ads.AdError2
import java.util.PriorityQueue

/**
 * The mediation of one format: the bidding group and the waterfall of units, highest price first,
 * the floor the bids reached and the load request they serve.
 */
class MediationRequest(
    val format: AdFormat,
    @JvmField val biddingGroup: BiddingController
) : AdSource {

    @JvmField
    val waterfall = PriorityQueue<AdMediationController>(8) { a, b ->
        DescendingValueComparator().invoke(a.request, b.request) as Int
    }

    /** Bidding groups of a lower priority than this are skipped. */
    var priority = 0

    /** The highest bid so far; bids below it cannot win. */
    var floor = 0.0

    /** The load request the bids are made for; null while nothing loads. */
    var loadParams: AdContentRequest? = null

    init {
        biddingGroup.mediationRequest = this
    }

    override val logTag: String
        get() = format.label

    fun applyFloor(price: Double) {
        if (price > floor) floor = price
    }

    /** A unit that ended without an ad no longer blocks the group. */
    fun notifyFailed(controller: AdMediationController, container: MediationContainer) {
        if (controller.error != null && !controller.hasValidAd()) synchronized(this) { waterfall.remove(controller) }
    }

    /**
     * The bids are in: a winning unit with a valid ad joins the waterfall at its price. For the
     * load in progress the highest valid bid wins (the others get loss notices) and goes to the
     * request's loader, which loads its content; no valid bid ends the load with a unit's error,
     * else no fill.
     */
    fun beginWaterfall(winner: AdMediationController? = null) {
        if (winner != null && winner.hasValidAd()) synchronized(this) { if (!waterfall.contains(winner)) waterfall.add(winner) }
        // The end of run() and the last unit's answer may both get here: one takes the load.
        val request = synchronized(this) { loadParams.also { loadParams = null } } ?: return
        val best = biddingGroup.findBestUnit() as BidRequestBase?
        if (best == null) {
            // A unit's own failure (penalized in the unit) reaches the loader as a plain error.
            val error = biddingGroup.units.firstNotNullOfOrNull { unit -> unit.error?.takeIf { it.code != 3 } }
            request.fail(if (error == null) AdError2.NO_FILL else AdError2(error.code, error.message))
            return
        }
        synchronized(this) { waterfall.remove(best) }
        biddingGroup.replace(best, null)
        request.onContentLoaded(best, null)
    }

    /** Applies the error's penalty to every unit of the given family in the list. */
    fun penalizeUnits(units: Iterable<AdMediationController>, type: Int, error: AdError2) {
        for (unit in units) {
            if (unit.data.source.type == type) unit.updateError(error, false)
        }
    }

    fun penalizeUnits(group: BiddingController, type: Int, error: AdError2) =
        penalizeUnits(group.units.asIterable(), type, error)

    /** Loads the request through the auction of the bidding units, then the waterfall. */
    fun load(request: AdContentRequest) {
        loadParams = request
        floor = 0.0
        biddingGroup.running = true
        biddingGroup.run()
    }

    companion object {
        /**
         * The format's mediation from the id's settings: the units marked for bidding ("...Bid"
         * labels) with a positive priority for the format, each with its network's bid source (a
         * network adapter that bids in the app, else the network's OpenRTB source); null when the
         * format has none.
         */
        @JvmStatic
        fun create(adapter: MainAdAdapter, format: AdFormat): MediationRequest? {
            val settings = adapter.state.settings
            val priorities = settings.priorities[format.index] ?: return null
            val units = ArrayList<BidRequestBase>()
            settings.units.forEachIndexed { index, unit ->
                val priority = priorities.getOrNull(index) ?: 0f
                if (priority > 0f && unit.label.endsWith("Bid")) {
                    val request = BidRequest(format, adapter.casId)
                    request.mediationAdapter = unit
                    val endpoint = unit.getStringParameter("endpoint") ?: ""
                    // Networks that bid in the app (client-side RTB) fetch their bid themselves.
                    units += if (unit.source.getAdapter(true) is RtbAdapter) BiddingUnit(unit, request) else when (unit.source.id) {
                        1 -> VungleBidder(unit, request, unit.source.config)
                        25 -> YsoBiddingSource(unit, request, endpoint, priority.toInt())
                        33 -> PubMaticBidder(unit, request, unit.source.config)
                        else -> CasBiddingSource(unit, request, endpoint, priority.toInt())
                    }
                }
            }
            if (units.isEmpty()) return null
            return MediationRequest(format, BiddingController(units.toTypedArray(), 0))
        }
    }
}
