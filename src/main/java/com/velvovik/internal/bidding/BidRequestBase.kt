/*
 * Base class for a bid that is also a mediation controller. It offers itself as the ad only while
 * hasValidAd holds, and hasValidAd is supplied by subclasses. The listener is kept through a
 * WeakReference inside listenerHolder, so this object does not keep it alive. failBid is the
 * shared failure path: it logs a message, marks the state, sends a zero-price loss, then reports
 * the load failure on the request.
 */
package com.velvovik.internal.bidding

import com.velvovik.internal.AdapterRef
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.LabeledAdData
import com.velvovik.internal.mediation.AdMediationController
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.AdExtras
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAd
import errors.AdError2
import java.lang.ref.WeakReference
import logging.AdLog

abstract class BidRequestBase(
    data: MediationUnit,
    request: AdContentRequest
) : AdMediationController(data, request), BidAd {

    var expireTime = 0L

    var price = 0.0
    var lossReason = 33
    val listenerHolder = AdapterRef<Any?>(null)

    abstract override var revenuePrecision: Int

    /**
     * The cast means a non-null extras value that is not a LabeledAdData throws ClassCastException
     * when assigned.
     */
    final override var extras: AdExtras? = null
        set(extras) {
            field = extras as LabeledAdData?
        }

    abstract fun requestBid(mainRequest: AdContentRequest, auctionId: String, bidFloor: Double)

    /**
     * Returns this object only while hasValidAd holds, so a subclass check that clears an expired
     * bid also makes consumeAd return null.
     */
    final override fun consumeAd(): MediationAd? {
        return if (hasValidAd()) {
            this
        } else {
            null
        }
    }

    override fun isExpired(): Boolean {
        return !hasValidAd()
    }

    /**
     * Once the listener is collected elsewhere, the getter returns null. Assigning null stores an
     * empty WeakReference rather than a null holder value.
     */
    final override var listener: AdListener2?
        get() = (listenerHolder.value as WeakReference<*>?)?.get() as AdListener2?
        set(listener) {
            listenerHolder.value = WeakReference(listener)
        }

    /**
     * Read from the source config on each access, defaulting to 0 when the parameter is absent.
     */
    final override val floorPenaltySec: Int
        get() = data.source.getConfig().getIntParameter(0, "bid_penalty_sec")

    final override var unitId: String
        get() = request.unitId
        set(unitId) {
            request.unitId = unitId
        }

    /**
     * Known codes map to fixed messages, and any other code falls into the generic message with
     * the code appended. The state is set before reportLoss so the loss and the failure callback
     * see the failed state.
     */
    fun failBid(reason: Int) {
        val message: String = when (reason) {
            3 -> "Invalid Bid response"
            7 -> "Missing ad markup"
            9 -> "Missing bid price"
            10 -> "Missing minimum data, or invalid currency"
            else -> "Invalid bid with reason $reason"
        }
        AdLog.log(this, "Failed: $message", 3)

        state = 2
        reportLoss(0.0, reason, 33)
        onLoadFailed(request, AdError2(0, message))
    }

    /**
     * Both accessors delegate to the current ad. With no ad, the getter returns null and the
     * setter does nothing.
     */
    override var creativeId: String?
        get() = ad?.creativeId
        set(value) {
            ad?.creativeId = value
        }

    final override val bidMarkup: String?
        get() = request.bidResponse
}
