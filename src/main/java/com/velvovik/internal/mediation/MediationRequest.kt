package com.velvovik.internal.mediation

import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.mediation.AdSource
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
        if (controller.error != null && !controller.hasValidAd()) waterfall.remove(controller)
    }

    /** The bids are in: a winning unit with a valid ad joins the waterfall at its price. */
    fun beginWaterfall(winner: AdMediationController? = null) {
        if (winner != null && winner.hasValidAd() && !waterfall.contains(winner)) waterfall.add(winner)
    }

    /** Applies the error's penalty to every unit of the given family in the list. */
    fun penalizeUnits(units: Iterable<AdMediationController>, type: Int, error: AdError2) {
        for (unit in units) {
            if (unit.data.source.type == type) unit.updateError(error, false)
        }
    }

    fun penalizeUnits(group: BiddingController, type: Int, error: AdError2) =
        penalizeUnits(group.units.asIterable(), type, error)
}
