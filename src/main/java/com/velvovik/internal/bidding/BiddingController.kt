/*
 * Runs one round of bidding over a fixed array of units for a linked mediation request, and
 * decides when that request may move on to its waterfall. run either skips straight to
 * beginWaterfall or asks each eligible unit for a bid, reusing cached bids that are still valid.
 * Units report back through setActive, which raises the floor and starts the waterfall once
 * isComplete holds. The running flag and each unit's state are the shared state that isComplete
 * reads.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.internal.mediation.AdMediationController
import com.velvovik.internal.mediation.MediationContainer
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import logging.AdLog
import java.lang.ref.WeakReference
import java.util.UUID

class BiddingController(
    val units: Array<BidRequestBase>,
    var priority: Int
) : MediationContainer, Runnable {

    var running = false
    var mediationRequest: MediationRequest? = null

    init {
        // Units hold the controller only weakly, so they can report back through it without
        // keeping it alive.
        units.forEach { it.handlerRef.ref = WeakReference(this) }
    }

    override val logTag: String
        get() = (mediationRequest?.logTag ?: "Unlinked") + " > Bidding"

    override fun size(): Int = units.size

    override fun getItem(index: Int): AdMediationController {
        return units[index]
    }

    /**
     * Each reported price raises the floor. The waterfall starts on the main thread, with the
     * reporting controller, only after run has left its loop and no unit is still in progress.
     */
    override fun setActive(controller: AdMediationController, onActive: Boolean) {
        val request = mediationRequest ?: return
        request.notifyFailed(controller, this)
        request.applyFloor(controller.request.costPerMille)
        if (isComplete()) {
            AdExecutor.runOnMain {
                request.beginWaterfall(controller)
            }
        }
    }

    override fun remove(controller: AdMediationController) {
        val price = controller.request.costPerMille
        val reason = controller.sourceId

        // Every unit, the removed one included, gets a loss notice carrying the removed unit's
        // price and source.
        for (other in units) {
            other.reportLoss(price, 103, reason)
        }
    }

    override fun replace(controller: AdMediationController, newController: AdMediationController?) {
        controller as BidRequestBase
        // Computes the clearing price for the winning controller as the highest of newController's
        // price and every other valid bid. Example: a 2.0 winner with no newController and rivals
        // at 1.5 and 1.2 gets price 1.5, and the 1.5 rival's source becomes its lossReason.
        var topPrice = newController?.request?.costPerMille ?: 0.0
        var topReason = newController?.ad?.sourceId ?: 33

        for (other in units) {
            if (other !== controller && other.hasValidAd()) {
                val thisPrice = other.request.costPerMille
                if (topPrice < thisPrice) {
                    topReason = other.sourceId
                    topPrice = thisPrice
                }
                other.reportLoss(controller.request.costPerMille, 102, controller.sourceId)
            }
        }

        controller.lossReason = topReason
        controller.price = topPrice
    }

    internal fun findBestUnit(): AdMediationController? {
        var bestController: AdMediationController? = null
        var lastBid = 0.0

        for (unit in units) {
            if (!unit.hasValidAd()) continue
            val thisBid = unit.request.costPerMille

            // The not-greater test keeps the later unit on ties, so bids 1.0, 2.0, 2.0 select the
            // third unit.
            if (bestController == null || !(lastBid > thisBid)) {
                bestController = unit
                lastBid = thisBid
            }
        }
        return bestController
    }

    internal fun isComplete(): Boolean {
        if (running) return false
        for (unit in units)
            // State 10: bid request in progress
            if (unit.state == 10) {
                return false
            }
        return true
    }

    override fun run() {
        val request = mediationRequest ?: return

        val adRequest = request.loadParams
        if (adRequest == null) {
            AdLog.log(this, "Skip with no load params", Log.DEBUG)
            running = false
            request.beginWaterfall()
            return
        }

        if (units.isEmpty()) {
            AdLog.log(this, "Skip empty request", Log.VERBOSE)
            running = false
            request.beginWaterfall()
            return
        }

        if (priority != request.priority) {
            AdLog.log(this, "Skip low priority request", Log.VERBOSE)
            running = false
            request.beginWaterfall()
            return
        }

        // Postponement returns without touching running or starting the waterfall.
        if (adRequest.unitId != "Core" && ServiceLocator.postpone(this)) {
            AdLog.log(this, "Flow was postponed", Log.VERBOSE)
            return
        }

        val isBanner320x50 = (adRequest as? BannerAdRequest)?.let {
            it.sizeType == 3
        } ?: false

        val selfKey = UUID.randomUUID().toString()

        for (unit in units) {
            if (unit.isShowBlocked()) continue
            val unitRequest = unit.request
            if (isBanner320x50 && unitRequest.format != AdFormat.NATIVE) {
                AdLog.log(unit, "Skip as not intended for Thin banner size", Log.DEBUG)
            } else {
                // A cached bid that is still valid is reused when the new load params accept it.
                // The unit reports at once and its price raises the floor, with no new bid sent.
                // Otherwise the old ad is cleared and the unit bids again.
                if (unit.hasValidAd()) {
                    if (adRequest.canStartLoad(unitRequest)) {
                        val cachedAd = unit.ad
                        if (cachedAd != null && AdLog.isLoggable(unit, Log.DEBUG)) {
                            val cachedBid = "\$" + ServiceLocator.priceFormat.format(unitRequest.costPerMille)
                            AdLog.log(unit, "${cachedAd.sourceName}: Cached Bid $cachedBid", Log.DEBUG)
                        }
                        request.notifyFailed(unit, this)
                        request.applyFloor(unitRequest.costPerMille)
                        continue
                    } else {
                        AdLog.log(unit, "The ad will be destroyed due to a change in the requested ad size.", Log.DEBUG)
                        unit.clearAd()
                    }
                }
                // request.floor is read for each unit, so it reflects applyFloor calls made
                // earlier in this loop. All units in one pass share selfKey.
                unit.requestBid(adRequest, selfKey, request.floor)
                request.notifyFailed(unit, this)
            }
        }

        // If any unit is still in progress, the waterfall starts later from setActive instead.
        running = false
        if (isComplete()) {
            request.beginWaterfall()
        }
    }
}
