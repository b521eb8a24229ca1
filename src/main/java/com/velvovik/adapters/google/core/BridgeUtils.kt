/*
 * Keeps the registry of live bridges and turns a finished Google ad response into mediation ad
 * info. applyLoadedResponse fills the info straight from the response when the holder has no
 * bridge. Otherwise it resolves the serving source from the adapter class name and drops the
 * bridge from the registry. It then either returns the ad the bridge applied or disposes of the
 * bridge's leftover ad and fills estimated values, releasing the bridge's lock before any ad is
 * destroyed or reported.
 */
package com.velvovik.adapters.google.core

import android.util.Log
import com.velvovik.adapters.google.wrapper.MediationBridge as WrapperBridge
import com.velvovik.adapters.google.core.BridgeReceiver as BridgeHolder
import com.velvovik.internal.content.LabeledAdData
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAdInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.ResponseInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import logging.AdLog

object BridgeUtils {

    val requestCounter = AtomicInteger()

    /**
     * Bridges by bridgeId; CASBridge.loadAd looks ids up here when a token carries no bridge, and
     * applyLoadedResponse removes the entry once the response is handled.
     */
    val bridges = ConcurrentHashMap<Int, MediationBridge>()

    /**
     * Generic failure that both bridge classes report to Google load callbacks.
     */
    val internalError = AdError(0, "Internal", "com.velvovik")

    var loadTimeout: Int = 1000

    /**
     * Reduces an adapter class name to a network name, e.g. com.x.FooMediationAdapter gives
     * FooMediationAdapter, then FooMediation, then Foo; Adapter is stripped before Mediation, so
     * the order matters.
     */
    fun toNetworkName(name: String): String {
        return name.substringAfterLast('.')
            .removeSuffix("Adapter")
            .removeSuffix("Mediation")
    }

    fun applyLoadedResponse(
        adInfo: MediationAdInfo,
        holder: BridgeHolder,
        info: ResponseInfo,
        request: MediationAdRequest,
    ): WrapperBridge? {
        // With no bridge attached the response is taken as is: a unit id starting with '/' gets
        // source 30 and anything else 0, and precision is 2 without a bid response and 1 with one.
        val bridge = holder.bridge
        if (bridge == null) {
            adInfo.creativeId = info.responseId
            adInfo.sourceId = if (request.unitId.startsWith('/')) 30 else 0
            adInfo.unitId = request.unitId
            adInfo.revenuePrecision = if (request.bidResponse == null) 2 else 1
            return null
        }
        // Detaching the bridge sends a repeat call with the same holder down the plain path above.
        holder.bridge = null

        // Stays 32 if reading the adapter name throws, the same value given to names that match no
        // network; this adapter's own class maps to 33.
        var sourceId = 32
        try {
            val adapterName = info.mediationAdapterClassName
            sourceId = if (adapterName == null) {
                0
            } else if (adapterName == CASBridge::class.java.name) {
                33
            } else {
                val networkName = toNetworkName(adapterName)
                // One name is mapped to 11 before the general lookup; an unknown name falls back
                // to 32 and is logged.
                val networkId = if (networkName == "Fyber") {
                    11
                } else {
                    MediationConstants.fromName(networkName)?.id ?: 32
                }
                if (networkId == 32) {
                    Log.e("", "Loaded ad with no match name: $adapterName")
                }
                networkId
            }
        } catch (ignored: Throwable) {
        }
        adInfo.sourceId = sourceId
        bridges.remove(bridge.bridgeId)

        val lock = bridge.lock
        lock.lock()
        // An applied ad is the one delivered through the bridge, so its info is copied into adInfo
        // and the wrapper is returned to the caller.
        val appliedAd = bridge.appliedAd
        if (appliedAd != null) {
            lock.unlock()
            if (ServiceLocator.isDebugMode()) {
                Log.i("", "(D) Core adapter applied ad to GAD")
            }
            adInfo.setInformation(appliedAd.ad)
            if (ServiceLocator.isDebugMode()) {
                val adapterFloor = info.loadedAdapterResponseInfo?.credentials
                    ?.getString("label")?.toDoubleOrNull()
                if (adapterFloor != null && adInfo.costPerMille < adapterFloor) {
                    Log.e(
                        "",
                        "Invalid Mediation logic. Ad loaded price " + adInfo.costPerMille +
                            " bellow the floor " + adapterFloor
                    )
                }
            }
            return appliedAd
        }

        val loadedAd = bridge.loadedAd
        if (loadedAd == null) {
            lock.unlock()
            if (ServiceLocator.isDebugMode()) {
                Log.d("", "(D) Core adapter no fill")
            }
        } else {
            // A loaded ad the bridge never delivered is cleared under the lock; then a bid is told
            // it lost against the floor and any other ad is destroyed, with failures only logged.
            if (loadedAd is BidAd) {
                bridge.loadedAd = null
                lock.unlock()
                try {
                    loadedAd.reportLoss(bridge.floor ?: 0.0, 102, sourceId)
                } catch (e: Throwable) {
                    AdLog.log(bridge, "Notice loss " + Log.getStackTraceString(e), Log.ERROR)
                }
            } else {
                bridge.loadedAd = null
                lock.unlock()
                try {
                    loadedAd.destroy()
                } catch (e: Throwable) {
                    Log.w("", "Destroy ad failed", e)
                }
            }
            if (ServiceLocator.isDebugMode()) {
                Log.d("", "(D) Core adapter loss in GAD")
            }
        }

        val floor = bridge.floor
        // Without the bridge's ad the price is estimated from the floor, e.g. floor 1.2 gives 0.7
        // and floor 0.3 gives 0.01; no floor gives 0.0.
        adInfo.costPerMille = if (floor != null) max(floor - 0.5, 0.01) else 0.0
        adInfo.revenuePrecision = 3

        // Source 0 means the ad was served without a mediation adapter
        val isDirectFill = sourceId == 0
        if (isDirectFill) {
            adInfo.unitId = request.unitId
            adInfo.creativeId = info.responseId
        } else {
            // The unit id comes from the loaded adapter's credentials under a key chosen by source
            // id; an unlisted source or a missing key yields the literal string null.
            val responseInfo = info.loadedAdapterResponseInfo
            adInfo.unitId = if (responseInfo != null) {
                val credentials = responseInfo.credentials
                // Each network keeps its placement id under its own credential key
                when (sourceId) {
                    1 -> credentials.getString("placementID")
                    14 -> credentials.getString("instanceId")
                    3 -> credentials.getString("adLocation")
                    4 -> credentials.getString("zoneId")
                    5 -> credentials.getString("zone_id")
                    23 -> credentials.getString("ad_unit_id")
                    24 -> credentials.getString("placementid")
                    9 -> credentials.getString("placement_id") ?: credentials.getString("pubid")
                    10 -> credentials.getString("placementid")
                    11 -> credentials.getString("spotId")
                    else -> null
                } ?: "null"
            } else {
                "null"
            }
        }

        // Extras already set are kept; otherwise the label is the request's source name for a
        // direct fill and Lost for any other source.
        if (adInfo.extras == null) {
            val label = if (isDirectFill) request.sourceName else "Lost"
            adInfo.extras = LabeledAdData(null, label, "", MediationConstants.fromId(sourceId))
        }
        return null
    }
}
