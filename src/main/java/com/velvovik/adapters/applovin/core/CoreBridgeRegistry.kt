/*
 * Keeps one CoreBridgeAdapter per MAX ad unit id in a concurrent map and settles what happens to
 * its ads when MAX is done with a load. getOrCreate registers an adapter on the first request for
 * a unit. releaseAd removes it and then returns the bridge's content, reports a bid as lost, or
 * keeps a non-bid ad for one more request. fillAdInfo fills impression info either from the
 * adapter's own ad or from MAX's ad data. destroyAd releases and destroys content before failing
 * the request.
 */
package com.velvovik.adapters.applovin.core

import logging.log
import android.util.Log
import com.applovin.impl.mediation.MaxRewardImpl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.velvovik.adapters.applovin.getNetworkId
import com.velvovik.internal.content.LabeledAdData
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdInfo
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.MediationAd
import ads.AdError2
import com.velvovik.internal.mediation.MediationConstants
import java.util.concurrent.ConcurrentHashMap

internal object CoreBridgeRegistry {

        val reward: MaxReward = MaxRewardImpl.createDefault()
        val adapters = ConcurrentHashMap<String, CoreBridgeAdapter>()

        var sdk: AppLovinSdk? = null
        var tag: String? = null

        /**
         * putIfAbsent settles a race between two callers: the adapter already stored wins and the
         * freshly built one is discarded.
         */
        fun getOrCreate(parameters: MaxAdapterResponseParameters): CoreBridgeAdapter {
            val key = parameters.adUnitId
            return adapters[key] ?: run {
                if (ServiceLocator.isDebug()) {
                    Log.i("CAS.AI_C", "(D) Core adapter create new for $key")
                }
                val newCore = CoreBridgeAdapter()
                adapters.putIfAbsent(key, newCore) ?: newCore
            }
        }

        /**
         * Returns the bridge's loaded content when there is any. Otherwise it handles an unclaimed
         * loadedAd and returns null.
         */
        fun releaseAd(ad: MaxAd): MediationAd? {
            val key = ad.adUnitId
            val core = adapters.remove(key) ?: run {
                if (ServiceLocator.isDebug()) {
                    Log.w("CAS.AI_C", "(D) Core adapter not found for $key")
                }
                return null
            }
            val listener = core.listener
            val content = listener?.ad
            core.listener = null
            core.nativeAd = null
            if (content != null) {
                if (ServiceLocator.isDebug()) {
                    core.log("(D) Core adapter applied loaded ad to MAX for $key", Log.DEBUG)
                }
                return content
            }
            core.loadedAd?.let { loadedAd ->
                if (loadedAd is BidAd) {
                    core.loadedAd = null
                    try {
                        // The loss price is MAX's per-impression revenue scaled to CPM and floored
                        // at zero, so revenue 0.002 reports 2.0.
                        val loss = kotlin.math.max(ad.revenue * 1000.0, 0.0)
                        loadedAd.reportLoss(loss, 102, getNetworkId(ad))
                    } catch (e: Throwable) {
                        core.log("Notice loss ${Log.getStackTraceString(e)}", Log.ERROR)
                    }
                } else {
                    // A non-bid ad survives one release. The first release sets keepLoadedAd and
                    // puts the adapter back into the map, and the next release destroys the ad.
                    if (core.keepLoadedAd) {
                        core.loadedAd = null
                        core.keepLoadedAd = false
                        try {
                            loadedAd.destroy()
                        } catch (e: Throwable) {
                            core.log("Destroy ad ${Log.getStackTraceString(e)}", Log.ERROR)
                        }
                    } else {
                        core.keepLoadedAd = true
                        if (ServiceLocator.isDebug()) {
                            Log.i("CAS.AI_C", "(D) Core adapter keep loaded ad for next request in MAX for $key")
                        }
                        // If another adapter was registered for this unit in the meantime, that
                        // adapter stays and the kept ad is destroyed.
                        if (adapters.putIfAbsent(key, core) != null) {
                            try {
                                loadedAd.destroy()
                            } catch (e: Throwable) {
                                // ignored
                            }
                        }
                    }
                }
                if (ServiceLocator.isDebug()) {
                    core.log("(D) Core adapter loss in MAX for $key", Log.DEBUG)
                }
                core.listener = null
                return null
            }
            if (ServiceLocator.isDebug()) {
                core.log("(D) Core adapter have no loaded ad for $key", Log.DEBUG)
            }
            return null
        }

        /**
         * When loaded is non-null, the impression is described by the adapter's own ad. Otherwise
         * it is built from MAX's ad data.
         */
        fun fillAdInfo(info: AdInfo, ad: MaxAd, loaded: MediationAd?, request: MediationAdRequest?) {
            if (loaded != null) {
                info.setInformation(loaded)
                if (ServiceLocator.isDebug()) {
                    val floor = ad.networkPlacement.toDoubleOrNull()
                    if (floor != null && info.costPerMille < floor) {
                        Log.e("CAS.AI_C", "(D) Invalid Mediation logic. Ad loaded price ${info.costPerMille} bellow the floor $floor")
                    }
                }
                return
            }
            // Maps MAX's revenue precision string onto a numeric level. Unknown values log a
            // warning and use 0.
            info.revenuePrecision = when (ad.revenuePrecision) {
                "publisher_defined" -> 2
                "exact" -> 1
                "estimated" -> 3
                else -> {
                    Log.w("CAS.AI_C", "Undefined revenue: ${ad.revenuePrecision}")
                    0
                }
            }
            val adSource = getNetworkId(ad)
            // MAX's data overwrites the info only when a request is given or MAX's network matches
            // the info's current source. Otherwise the mismatch is logged and the info is left
            // unchanged.
            if (request != null || adSource == info.sourceId) {
                info.sourceId = adSource
                info.costPerMille = (ad.revenue * 1000.0).coerceAtLeast(0.0)
                info.creativeId = ad.creativeId
                // Source 5 keeps MAX's ad unit id and, when a request is given, labels extras with
                // the request's source name. Any other source uses the network placement and a
                // "Lost" label. In both cases extras is set only if it is still unset.
                info.unitId = if (info.sourceId == 5) {
                    if (request != null && info.extras == null) {
                        info.extras = LabeledAdData(
                            null,
                            request.sourceName,
                            "max",
                            MediationConstants.fromId(info.sourceId)
                        )
                    }
                    ad.adUnitId
                } else {
                    if (info.extras == null) {
                        info.extras = LabeledAdData(
                            null,
                            "Lost",
                            "max",
                            MediationConstants.fromId(info.sourceId)
                        )
                    }
                    ad.networkPlacement
                }
            } else {
                Log.e("CAS.AI_C", "(D) Invalid Mediation logic. Ad impression source changed to ${ad.networkName}")
            }
        }

        /**
         * A failure while releasing or destroying is only logged, so the request is still failed
         * afterwards.
         */
        fun destroyAd(request: MediationAdRequest?, ad: MaxAd, error: AdError2) {
            try {
                val content = releaseAd(ad)
                content?.destroy()
            } catch (e: Throwable) {
                Log.w("CAS.AI_C", "Destroy ad failed", e)
            }
            if (request != null) {
                ad.waterfall
                request.fail(error)
            }
        }

    }
