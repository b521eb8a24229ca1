/*
 * Keeps a lazily filled, lock-guarded parameter map with case-insensitive keys, because every key
 * is lowercased on read and write. Subclasses fill the map through loadParameters, which runs on
 * first access while the map is null. The typed getters all go through getParameter, which
 * subclasses may override.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.core.AdExtras

abstract class ParameterStore(
    var parameters: HashMap<String, Any?>?
) : AdExtras {

    val lock = Any()

    /** The parameters, under the name load requests give them. */
    var extras: HashMap<String, Any?>?
        get() = parameters
        set(value) {
            parameters = value
        }

    override fun getParameter(key: String): Any? {
        synchronized(lock) {
            if (parameters == null) {
                loadParameters()
            }
            // The key is lowercased, so "GameID" and "gameid" find the same entry.
            return parameters?.get(key.lowercase())
        }
    }

    final override fun getStringParameter(key: String): String? {
        return getParameter(key)?.toString()
    }

    open fun loadParameters() {}

    final override fun setParameter(value: Any?, key: String) {
        val name = key.lowercase()
        synchronized(lock) {
            // A null value removes the key instead of storing null.
            if (value != null) {
                if (parameters == null) loadParameters()
                (parameters ?: HashMap<String, Any?>().also {
                    parameters = it
                })[name] = value
            } else {
                parameters?.remove(name)
            }
        }
    }

    final override fun getIntParameter(default: Int, key: String): Int {
        return when (val value = getParameter(key)) {
            is Number -> value.toInt()
            is String -> try {
                // Parsing through Double accepts decimals, so "2.7" gives 2. Unparsable text gives
                // the default.
                value.toDouble().toInt()
            } catch (e: NumberFormatException) {
                default
            }
            else -> default
        }
    }

    fun getBooleanParameter(key: String): Boolean {
        // A missing, non-numeric or negative value reads as true, and only 0 reads as false.
        val int = getIntParameter(default = -1, key)
        return int < 0 || int != 0
    }

    fun findBooleanParameter(key: String): Boolean? {
        val int = getIntParameter(default = -1, key)
        // Missing or negative values give null, so callers can tell "unset" from false.
        return if (int < 0) null
        else int != 0
    }

    override fun getKeys(): Set<String> =
        synchronized(lock) {
            if (parameters == null) loadParameters()
            // The returned set is the map's live key view, not a copy.
            parameters?.keys ?: emptySet()
        }
}
