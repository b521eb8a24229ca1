/*
 * Keeps one IronSourceAdapter per unit id for requests whose source name contains "Core", and
 * reconciles it with the ad that LevelPlay mediation actually loaded. applyCoreAd removes the
 * adapter for the unit, so each adapter settles one result. When the winning network is cas.ai or
 * unknown, the held core ad's information is copied onto the loaded ad and the core ad is
 * returned. Otherwise the LevelPlay info is applied to the loaded ad and the adapter is told of
 * its loss.
 */
package com.velvovik.adapters.ironsource.core

import android.util.Log
import com.applovin.impl.mediation.CoreAdLoadedTask
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.base.AdExecutor
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.unity3d.mediation.LevelPlayAdInfo
import java.util.concurrent.ConcurrentHashMap
import levelplay.setLevelPlayInfo
import logging.AdLog

object IronSourceAdapters {

    @JvmField
    val adapters = ConcurrentHashMap<String, IronSourceAdapter>()

    @JvmStatic
    fun isCasNetwork(network: String?): Boolean {
        // A null network counts as cas.ai, and the comparison ignores case, so "CAS.AI" matches.
        return network == null || network.lowercase() == "cas.ai"
    }

    @JvmStatic
    fun applyCoreAd(
        loaded: MediationAd,
        request: MediationAdRequest,
        info: LevelPlayAdInfo
    ): MediationAd? {
        val coreAdapter = adapters.remove(request.unitId)
        val network = info.getAdNetwork()

        if (isCasNetwork(network)) {
            val coreAd = coreAdapter?.coreAd
            if (coreAd != null) {
                loaded.setInformation(coreAd)

                if (ServiceLocator.isDebugEnabled()) {
                    if (AdLog.isLoggable(request, 2)) {
                        AdLog.log(
                            request,
                            "${loaded.sourceName}: (D) Applied Core Ad",
                            2
                        )
                    }
                    // The instance name carries the floor price configured for the placement
                    info.instanceName.toDoubleOrNull()?.let { displayFloor ->
                        if (loaded.costPerMille < displayFloor) {
                            AdLog.log(
                                request,
                                "(D) Invalid Mediation logic. " +
                                        "Ad loaded price ${loaded.costPerMille} " +
                                        "bellow the floor $displayFloor",
                                6
                            )
                        }
                    }
                }
                return coreAd
            } else {
                AdLog.log(
                    request,
                    "Invalid state. Loaded Core ad without Core adapter",
                    6
                )
            }
        }

        setLevelPlayInfo(loaded, info, network, request.sourceName)

        // The loaded source id is passed as the rank. onCoreLoss clears coreAd unless it was
        // already applied, so this returns non-null only in that case.
        if (coreAdapter != null) {
            coreAdapter.onCoreLoss(loaded.costPerMille, loaded.sourceId)
            return coreAdapter.coreAd
        }
        return null
    }

    @JvmStatic
    fun createAdapter(request: MediationAdRequest) {
        val sourceName = request.sourceName
        // Other sources get no adapter, so applyCoreAd finds none for their unit; a second request
        // for the same unit replaces the earlier adapter.
        if (sourceName.contains("Core")) {
            if (ServiceLocator.isDebugEnabled()) {
                Log.d("CAS.AI_C", "(D) Created adapter ${request.unitId}")
            }
            val settings = if (request.format.isBanner()) request.asBannerRequest().adSize else null
            val adapter = IronSourceAdapter(request.format, settings)
            adapters[request.unitId] = adapter
        }
    }

    @JvmStatic
    fun postAdLoaded(
        data: AdData,
        ad: CoreAdAdapter,
        listener: AdapterAdListener
    ) {
        // The loaded data is handed to a CoreAdLoadedTask posted on AdExecutor instead of being
        // handled on the calling thread.
        AdExecutor.post(CoreAdLoadedTask(data, ad, listener))
    }
}
