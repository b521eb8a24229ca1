/*
 * Records what is known about one loaded mediation ad: its main adapter state, format, placement,
 * unit and creative ids, revenue and mediation source. Construction registers the ad in
 * ServiceLocator.expiringAds and sends a load event. onShown() handles the first impression.
 * applyBidBilling(), guarded by a separate flag, settles the revenue, updates the impression
 * totals, starts billing and releases the ad from the expiring list. updateCostPerMille() and
 * applyExtras() are re-run whenever newer data from the ad should replace what was stored.
 */
package com.velvovik.internal.content

import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.AdapterState
import com.velvovik.internal.main.BidBillingTask
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.services.AdEvent
import com.velvovik.internal.services.ExpiringAd
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.AdInfo
import com.velvovik.sdk.base.AdExecutor
import logging.AdLog
import com.velvovik.internal.mediation.MediationConstants as SourceLookup
import org.json.JSONArray
import kotlin.math.round
import kotlin.math.roundToLong

class LoadedAdContent(ad: MediationAd, request: NativeAdRequest, loadMode: Int) : AdInfo {

    val mainAdapter: AdapterState
    val format: AdFormat
    val casId: String
    val placement: String?

    var stateFlags = 0

    //region Mediation info

    var creativeId: String?
    var unitId: String?

    var revenuePrecision = 0
    /**
     * Holds the price after the pricing multiplier and rounding to three decimals, while
     * lastCostPerMille keeps the raw price reported by the ad.
     */
    var costPerMille = 0.0
    var lastCostPerMille = 0.0

    var source: MediationConstants
    var networkPrefix: String? = null
    var sourceTag: String? = null
    var extrasId: String? = null

    //endregion

    init {
        // Throws IllegalArgumentException when no main adapter is registered for the request's CAS
        // Id, so content can only be built after that adapter exists.
        val adapter = request.casId.let {
            AdapterRegistry.getAdapter(it)
                ?: throw IllegalArgumentException("Required Main ad adapter for CAS Id `$it` is not created yet")
        }
        mainAdapter = adapter.state
        format = request.format
        casId = request.casId
        placement = request.getStringParameter("cas_placement")
        source = MediationConstants.DEFAULT
        sourceTag = "cas"
        revenuePrecision = ad.revenuePrecision
        unitId = ad.unitId
        creativeId = ad.creativeId
        updateCostPerMille(ad)
        applyExtras(ad)
        val expiringAds = ServiceLocator.expiringAds
        // The entry is stamped to expire 10800000 ms (three hours) from now; applyBidBilling
        // releases the ad from this list.
        val expiringAd = ExpiringAd(ad, System.currentTimeMillis() + 10800000)
        synchronized(expiringAds.lock) {
            expiringAds.entries.add(expiringAd)
        }
        val event = mainAdapter.events.newEvent(2)
        if (event != null) {
            event.attach(this, null)
            event.json.name("latency")
            event.json.value(request.getElapsedTime())
            // Modes 0 to 3 map to M, A, R and I; any other mode omits load_mode.
            val mode = when (loadMode) {
                0 -> "M"
                1 -> "A"
                2 -> "R"
                3 -> "I"
                else -> null
            }
            if (mode != null) {
                event.json.name("load_mode")
                event.json.value(mode)
            }
            AdExecutor.executeTask(event)
        }
    }

    fun applyExtras(ad: MediationAd) {
        (ad.extras as? LabeledAdData)?.also { data ->
            val label = data.getUnitLabel()
            extrasId = label
            sourceTag = data.placement
            // For source 30 labels without an 'x', the leading letters become the uppercase
            // network prefix: label "ab12" gives "AB", "1ab" gives null, and an all-letter label
            // leaves the prefix unchanged because the loop never breaks.
            if (ad.sourceId == 30 && !label.contains('x')) {
                for (i in label.indices) {
                    if (!label[i].isLetter()) {
                        networkPrefix = if (i == 0) null
                        else label.substring(0, i).uppercase()
                        break
                    }
                }
            }
            // The labelled data's source is used only when its id matches the ad's source id.
            // Otherwise the source is looked up by id and the label-based extrasId and prefix are
            // cleared, while sourceTag keeps the data's placement.
            if (ad.sourceId == data.source.id) {
                source = data.source
                return
            }
        }
        source = SourceLookup.fromId(ad.sourceId)
        extrasId = null
        networkPrefix = null
    }

    fun getSourceLabel(): String {
        // For example, a source named X with prefix AB yields "XAB".
        return networkPrefix?.let { prefix ->
            source.name + prefix
        } ?: source.name
    }

    fun onShown(ad: MediationAd, content: AbstractAdContent): Boolean {
        // Only the first call gets past this; later calls return false.
        if (markFlag(1)) return false
        // Fields are refreshed from the shown ad only if billing has not already settled them.
        if (stateFlags and 2 != 2) {
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision
            updateCostPerMille(ad)
            applyExtras(ad)
        }
        val s = "Shown creative ${ad.creativeId} "
        if (AdLog.isLoggable(content, 3)) {
            AdLog.log(content, "${ad.sourceName}: $s", 3)
        }
        // When the source config sets irld_on_show to 1, billing runs immediately at show time.
        if (source.config().getIntParameter(0, "irld_on_show") == 1) {
            applyBidBilling(ad, content)
        }
        return true
    }

    fun applyBidBilling(ad: MediationAd, content: AbstractAdContent): Boolean {
        // Runs at most once per content, whether it is called from onShown or elsewhere.
        if (markFlag(2)) return false

        var flags = 0
        val extras = ad.extras
        val adapterState = mainAdapter

        if (extras != null) {
            extras.getParameter("cas_bid_bill")?.also { runnable ->
                extras.putParameter(null, "cas_bid_bill")
                if (AdLog.isLoggable(content, 2)) {
                    AdLog.log(content, "${ad.sourceName}: Post billing notice", 2)
                }
                AdExecutor.postOnMainThread(runnable as Runnable)
            }
            // For an undisclosed bid price, every unit of the same source whose label ends in
            // "Bid" gets this ad's price written into this format's weight list at that unit's
            // index; an index outside the list is logged instead.
            if (extras.getParameter("cas_bid_unknown") == 1) {
                val fillValue = ad.costPerMille.toFloat()
                val sourceId = ad.sourceId
                val adFormat = format
                adapterState.settings.units.forEachIndexed { index, unit ->
                    if (unit.source.id == sourceId &&
                        unit.label.endsWith("Bid")
                    ) {
                        val fills = adapterState.settings.weights[adFormat.index]
                        if (fills != null && index in fills.indices) {
                            fills[index] = fillValue
                        } else {
                            AdLog.log(ServiceLocator, "Invalid CPM update for $adFormat with index $index", 6)
                        }
                    }
                }
            }
        }

        val lastCpm = lastCostPerMille
        val adSource = source
        val networkId = adSource.networkId
        val ignoreFreshIds = adapterState.config.getParameter("ignore_fresh_irld_sc")

        // A non-empty ignore_fresh_irld_sc list decides by network id, with entries that are not
        // ints read as -2; without the list, source 30 is ignored unless its network id is 61.
        val ignoreFresh = if (ignoreFreshIds is JSONArray && ignoreFreshIds.length() > 0) {
            (0 until ignoreFreshIds.length()).any {
                networkId == ignoreFreshIds.optInt(it, -2)
            }
        } else adSource.id == 30 && networkId != 61

        // When ignored, the ad's price and precision are overwritten with the values stored
        // earlier, so the fresh report is discarded.
        if (ignoreFresh) {
            ad.costPerMille = lastCpm
            ad.revenuePrecision = revenuePrecision
        } else {
            val cpm = ad.costPerMille
            if (cpm > 0.0) {
                // A drop of more than 20% from the stored price raises flag 32: with lastCpm 1.0,
                // a shown price of 0.7 (a drop of 0.3, which is above 0.2) triggers it, while 0.85
                // does not.
                if ((lastCpm - cpm) > (0.2 * lastCpm)) {
                    if (AdLog.isLoggable(content, 3)) {
                        AdLog.log(content, "${ad.sourceName}: Revenue fell more than 20%", 3)
                    }
                    flags = 32
                }
            } else if (ad.revenuePrecision == 0) {
                if (AdLog.isLoggable(content, 5)) {
                    AdLog.log(content, "${ad.sourceName}: Revenue undisclosed", 5)
                }
                flags = 64
            }
            unitId = ad.unitId
            creativeId = ad.creativeId
            revenuePrecision = ad.revenuePrecision
            updateCostPerMille(ad)
            applyExtras(ad)
        }

        // costPerMille already has three decimals, so the revenue total grows by it in
        // thousandths: 1.235 adds 1235.
        ServiceLocator.impressionCount++
        if (costPerMille > 0.0) {
            ServiceLocator.impressionRevenue += (costPerMille * 1000.0).roundToLong()
        }
        // lastCpm is the raw price captured before updateCostPerMille could overwrite
        // lastCostPerMille, so the task receives the value stored before this call.
        AdExecutor.execute(BidBillingTask(adapterState, this, lastCpm))
        if (flags != 0) {
            AdExecutor.executeTask(
                AdEvent(
                    flags,
                    casId,
                    null,
                    format,
                    source.networkId,
                    extrasId
                )
            )
        }
        ServiceLocator.expiringAds.release(ad)
        return true
    }

    fun updateCostPerMille(ad: MediationAd) {
        lastCostPerMille = ad.costPerMille
        // A negative price resets both fields to 0. Otherwise the multiplier applies only when
        // pricing flag 0x200 is set, and the result is rounded to three decimals: 1.23456 with
        // multiplier 0.9 gives 1.111.
        costPerMille = if (ad.costPerMille < 0.0) {
            lastCostPerMille = 0.0
            0.0
        } else {
            val pricing = mainAdapter.pricing
            val multiplier = if ((pricing.flags and 0x200) == 0x200)
                pricing.multiplier.toDouble() else 1.0
            round(ad.costPerMille * multiplier * 1000.0) / 1000.0
        }
    }

    fun markFlag(flag: Int): Boolean {
        // Test-and-set: returns true if every bit of flag was already set; otherwise it sets them
        // and returns false, so callers go on only on the first call.
        val current = stateFlags
        if (current and flag == flag) return true
        stateFlags = current or flag
        return false
    }
}
