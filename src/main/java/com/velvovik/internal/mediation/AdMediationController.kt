/*
 * Tracks one mediation unit's loaded ad, its state and its load penalty for a single content
 * request. Load results arrive through onAdLoaded and onLoadFailed. Both record the outcome with
 * updateError and then notify the ResponseHandler that is held weakly in handlerRef. isShowBlocked
 * and hasValidAd decide whether the unit may be used. consumeAd hands the ad out, and clearAd
 * releases it. The penalty time, bid response, price and timeout live on the shared request.
 */
package com.velvovik.internal.mediation

import a7.AdLog
import android.util.Log
import com.velvovik.internal.AdapterRef
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.services.AdEvent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.DirectAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.ExtendedAdImpl
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.sdk.base.AdExecutor
import ma.AdError2
import java.lang.ref.WeakReference
import kotlin.math.min

open class AdMediationController(
    val data: MediationUnit,
    val request: AdContentRequest
) : AdEventListener {

    var adapterResponse: ExtendedAd? = null
    var ad: MediationAd? = null

    // States from 10 up block new loads, see isDone()
    var state = 1
    var error: AdError2? = null
    /**
     * Holds a WeakReference to the ResponseHandler, so the controller never keeps the handler
     * alive. While it is unset, callbacks only log, and logTag starts with "Unlinked".
     */
    val handlerRef = AdapterRef<Any?>(null)

    /**
     * The value -1 means the penalty has not yet been taken from floorPenaltySec. A successful
     * load resets it to -1.
     */
    var penaltySec = -1

    final override val logTag: String
        get() {
            val sender = (handlerRef.ref as WeakReference<*>?)?.get() as ResponseHandler?
            return "${sender?.logTag ?: "Unlinked"} > ${data.displayName}"
        }

    /**
     * Falls back to the unit's source id when no ad is loaded. Without an ad, setting the value
     * has no effect.
     */
    var sourceId: Int
        get() = ad?.sourceId ?: data.source.id
        set(value) {
            ad?.sourceId = value
        }

    val sourceName: String
        get() = ad?.sourceName ?: data.source.name()

    open val revenuePrecision: Int
        get() = 2

    var costPerMille: Double
        get() = request.costPerMille
        set(value) {
            request.costPerMille = value
        }

    /**
     * Uses 30 when the source config has no "floor_penalty_sec" value.
     */
    open val floorPenaltySec: Int
        get() = data.source.config().getIntParameter(30, "floor_penalty_sec")

    fun isDone() = state >= 10

    /**
     * Requires a loaded ad that reports itself as not expired. A null ad makes the comparison
     * false.
     */
    open fun hasValidAd(): Boolean = !isDone() && ad?.isExpired() == false

    fun isShowBlocked(): Boolean {
        // State 11 comes from consumeAd for a DirectAd. It blocks only while that ad is in use.
        // Once the ad is released, clearAd resets the state to 2 and the unit can show again.
        if (state == 11) {
            val ad = ad as? DirectAd
            if (ad == null || !ad.isInUse()) {
                clearAd()
                return false
            }
            if (AdLog.c(this, 2)) {
                AdLog.a(
                    this,
                    "${ad.sourceName}: Skipped as Single Ad in use",
                    2
                )
            }
            return true
        }
        if (isDone()) return true
        val penaltyUntil = request.penaltyUntil
        // A value of 0 means no penalty. For example, penaltyUntil set 5000 ms ahead gives
        // "Skipped with penalty 5000 ms".
        if (penaltyUntil != 0L) {
            val time = penaltyUntil - System.currentTimeMillis()
            if (time > 0) {
                AdLog.a(this, "Skipped with penalty $time ms", 2)
                return true
            }
        }
        return false
    }

    open fun consumeAd(): MediationAd? {
        val ad = ad
        if (ad != null && AdLog.c(this, 2)) {
            AdLog.a(
                this,
                "${ad.sourceName}: Prepare Ad to present",
                2
            )
        }
        // A DirectAd stays held in state 11 so it can be reused after presentation. Any other ad
        // is handed over and dropped, with state 2 allowing a new load.
        if (ad is DirectAd) {
            state = 11
        } else {
            this.ad = null
            state = 2
        }
        error = null
        request.bidResponse = null
        return ad
    }

    fun destroy() {
        clearAd()
    }

    open fun clearAd() {
        val ad = ad
        if (ad != null) {
            val prefix = if (ad is BidAd) "Bid" else "Ad"
            if (AdLog.c(this, 2)) {
                AdLog.a(
                    this,
                    "${ad.sourceName}: Destroy $prefix",
                    2
                )
            }
            // The field is cleared before destroy is called, so a throwing destroy still leaves
            // the controller empty. The exception is only logged.
            this.ad = null
            try {
                ad.destroy()
            } catch (e: Throwable) {
                AdLog.a(
                    this,
                    "On Destroy ad ${Log.getStackTraceString(e)}",
                    6
                )
            }
        }
        // The state is reset and the timeout is cancelled even when no ad was held.
        state = 2
        error = null
        request.cancelTimeout()
    }

    override fun onAdLoaded(request: MediationAdRequest, ad: MediationAd) {
        updateError(null, false)
        // When the controller itself is passed as the ad, nothing is stored; the check is by
        // identity.
        this.ad = if (ad !== this) ad else null
        penaltySec = -1
        val sender = (handlerRef.ref as WeakReference<*>?)?.get() as ResponseHandler?
        if (sender == null) {
            AdLog.a(this, "Response Handler not set", 5)
            return
        }
        sender.setActive(this, true)
    }

    final override fun onLoadFailed(request: MediationAdRequest, error: AdError2) {
        // Error code 8 keeps the current ad. Every other code discards it before the error is
        // recorded.
        if (error.code != 8) {
            clearAd()
        }
        updateError(error, false)
        val sender = (handlerRef.ref as WeakReference<*>?)?.get() as ResponseHandler?
        if (sender == null) {
            AdLog.a(this, "Response Handler not set", 5)
            return
        }
        sender.setActive(this, false)
    }

    final override fun onAdCreated(request: AdContentRequest, response: ExtendedAd?) {
        adapterResponse = response
        if (response is ExtendedAdImpl) response.standalone = false

        // Only in state 10 is a timeout rescheduled. The previous one is cancelled first, so only
        // one is pending. For example, the default floor_timeout of 10 gives 10000 ms.
        if (state == 10) {
            val timeoutMillis =
                data.source.config().getIntParameter(10, "floor_timeout") * 1000
            this.request.cancelTimeout()
            AdExecutor.schedule(timeoutMillis, this.request)
        }
    }

    // Sets the time until which new loads are skipped after the given error
    fun updateError(newError: AdError2?, reloadRequired: Boolean) {
        error = newError
        // State 16 is kept; every other state returns to 2.
        if (state != 16) state = 2
        if (newError == null) {
            request.penaltyUntil = 0
            penaltySec = -1
        } else request.penaltyUntil = when (newError.code) {
            1 -> 0L

            2, 6 -> {
                System.currentTimeMillis() + 10 * 60_000L
            }

            8 -> {
                System.currentTimeMillis() +
                    if (ServiceLocator.session.isActive()) 10 * 60_000L else 10_000L
            }

            9 -> {
                System.currentTimeMillis() + 10_000L
            }

            10 -> {
                AdExecutor.execute(AdEvent(4, request.format, request.casId, data, newError))
                System.currentTimeMillis() + 10 * 60_000L
            }

            else -> {
                // A required reload or a content error gets a fixed 10-minute penalty, bypassing
                // the growing one.
                if (reloadRequired || newError is AdContentException) {
                    System.currentTimeMillis() + 10 * 60_000L
                } else {
                    if (penaltySec == -1) penaltySec = floorPenaltySec
                    val penalty = penaltySec
                    // A floor penalty of 0 turns this penalty off entirely, and penaltySec then
                    // stays 0.
                    if (penalty == 0) 0L
                    else {
                        // Penalty grows by a third on each failure, up to 500 seconds
                        penaltySec = min(penalty / 3 + penalty, 500)
                        // Starting from 30, successive failures wait 40, 53, 70 seconds and so on,
                        // using integer division until the 500 cap.
                        System.currentTimeMillis() + 1000 * penaltySec.toLong()
                    }
                }
            }
        }
    }
}
