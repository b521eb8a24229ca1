package com.velvovik.internal.services

import android.util.Log
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.LoadedAdContent
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat
import ads.AdError2
import logging.AdLog

/**
 * One SDK event (load, show, click, billing, error and so on, by type) with its JSON body. Running
 * it reports the event: the body is closed and written to the SDK log under "Event <type>".
 */
class AdEvent(val type: Int) : Runnable {

    val json = BidJsonWriter().also { it.open(3, "{") }

    private var sent = false

    init {
        json.name("event")
        json.value(type)
    }

    /** The failed unit of an error event, with its CAS id, format and error: running the event reports it to the id. */
    private var unitError: Triple<String, AdFormat, MediationUnit>? = null
    private var error: AdError2? = null

    /** An error event of a mediation unit. */
    constructor(type: Int, format: AdFormat, casId: String, unit: MediationUnit, error: AdError2?) : this(type) {
        unitError = Triple(casId, format, unit)
        this.error = error
        setFormat(format)
        json.name("cas_id").value(casId)
        putUnit(unit)
        putError(error)
    }

    constructor(type: Int, casId: String, format: AdFormat, unit: MediationUnit, error: AdError2?) :
            this(type, format, casId, unit, error)

    /** An event of a shown ad: its network id and unit label when known. */
    constructor(type: Int, casId: String, error: AdError2?, format: AdFormat, networkId: Int, label: String?) : this(type) {
        setFormat(format)
        json.name("cas_id").value(casId)
        json.name("network").value(networkId)
        json.name("unit").value(label)
        putError(error)
    }

    fun setFormat(format: AdFormat) {
        json.name("format").value(format.label)
    }

    private fun putUnit(unit: MediationUnit) {
        json.name("network").value(unit.source.id)
        json.name("unit").value(unit.label)
    }

    private fun putError(error: AdError2?) {
        if (error == null) return
        json.name("error_code").value(error.code)
        json.name("error").value(error.message)
    }

    /** Adds the shown ad's details: format, network, unit and price. */
    fun attach(content: LoadedAdContent, extra: Any?) {
        setFormat(content.format)
        json.name("cas_id").value(content.casId)
        json.name("network").value(content.source.id)
        json.name("unit").value(content.unitId)
        json.name("creative").value(content.creativeId)
        json.name("cpm").value(content.costPerMille)
    }

    /** Adds a load request's details: format, CAS id, unit and price. */
    fun attach(request: AdContentRequest) {
        setFormat(request.format)
        json.name("cas_id").value(request.casId)
        json.name("unit").value(request.unitId)
        json.name("cpm").value(request.costPerMille)
    }

    override fun run() {
        if (sent) return
        sent = true
        json.close(3, 5, "}")
        AdLog.log(ServiceLocator, "Event $type: $json", Log.VERBOSE)
        // The next load of the format skips the failed unit: a Core unit leaves the format's queue, a
        // bidding unit whose won ad failed to load (types 8 and 16) takes the penalty of its error.
        val (casId, format, unit) = unitError ?: return
        val adapter = AdapterRegistry.findAdapter(casId) ?: return
        if (unit.label.startsWith("Core")) adapter.state.onUnitError(format, unit)
        else if (type == 8 || type == 16) adapter.requests[format.index]?.biddingGroup?.units
            ?.forEach { if (it.data === unit) it.updateError(error, true) }
    }
}
