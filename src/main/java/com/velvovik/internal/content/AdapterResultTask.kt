/*
 * Applies an error of one mediation unit to the format's loading state, then restarts loading of
 * that format.
 */
package com.velvovik.internal.content

import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat
import errors.AdError2

/**
 * Handles an error result of a mediation unit and continues loading of the format.
 */
class AdapterResultTask(
    val info: MediationUnit,
    val adapter: MainAdAdapter?,
    val format: AdFormat,
    val error: AdError2,
    val owner: AdContentLoader
) : Runnable {
    override fun run() {
        // Core units report to the adapter state, and other units penalize their source type in
        // both the waterfall and the bidding group. Type 0 is skipped.
        if (info.name.contains("Core")) {
            adapter?.state?.onUnitError(format, info)
        } else {
            val group = adapter?.requests?.get(format.index)
            val type = info.source.type
            if (group != null && type != 0) {
                group.penalizeUnits(group.waterfall, type, error)
                group.penalizeUnits(group.biddingGroup, type, error)
            }
        }
        // The load mode is set before loadAd is called again.
        owner.loadMode = 3

        owner.loadAd(format)
    }
}
