package com.velvovik.internal.main

import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AdEvent
import com.velvovik.mediation.core.AdExtras
import com.velvovik.sdk.AdFormat
import org.json.JSONObject

/**
 * What the main adapter knows of one CAS id: the settings, the remote config, pricing, the events
 * it reports and, per format, the queue of core units to load from.
 */
class AdapterState {

    val lock = Any()

    var settings = AdapterSettings()

    val config = Config()

    val pricing = Pricing()

    val events = Events()

    val unitQueues = arrayOfNulls<ArrayList<MediationUnit>>(AdapterSettings.FORMATS)

    /** The remote configuration: a JSON object, read by key. */
    class Config : AdExtras {
        var json: JSONObject? = null

        override fun getParameter(key: String): Any? = json?.opt(key)

        override fun setParameter(value: Any?, key: String) {
            val config = json ?: JSONObject().also { json = it }
            if (value == null) config.remove(key) else config.put(key, value)
        }
    }

    /** Price handling: with flag 0x200 set, prices are multiplied by multiplier. */
    class Pricing {
        var flags = 0
        var multiplier = 1f
    }

    /** Creates the events this CAS id reports. */
    class Events {
        fun newEvent(type: Int): AdEvent? = AdEvent(type)
    }

    /** The unit's adapter is missing: it leaves the format's queue. */
    fun markInvalid(format: AdFormat, unit: MediationUnit) {
        synchronized(lock) { unitQueues[format.index]?.remove(unit) }
    }

    /** The core unit failed: the next one in the format's queue is tried. */
    fun onUnitError(format: AdFormat, unit: MediationUnit) = markInvalid(format, unit)
}
