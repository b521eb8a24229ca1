package com.velvovik.internal.mediation

import com.velvovik.mediation.core.AdExtras

/**
 * One unit of the mediation settings: a network (source), the unit's label ("Core..." units belong
 * to the SDK's own demand, "...Bid" units to bidding) and its type, with the unit's parameters.
 */
class MediationUnit(
    val source: MediationConstants,
    val label: String,
    val type: Int
) : AdExtras {

    private val parameters = HashMap<String, Any>()
    private val tags = HashSet<Any?>()

    val name: String get() = label

    val displayName: String get() = "${source.name}:$label"

    override fun getParameter(key: String): Any? = synchronized(parameters) { parameters[key.lowercase()] }

    override fun setParameter(value: Any?, key: String) {
        synchronized(parameters) {
            if (value == null) parameters.remove(key.lowercase()) else parameters[key.lowercase()] = value
        }
    }

    override fun getUnitLabel(): String? = label

    override fun getKeys(): Set<String> = synchronized(parameters) { HashSet(parameters.keys) }

    override fun getTags(): MutableSet<Any?> = tags

    override fun toString() = displayName
}
