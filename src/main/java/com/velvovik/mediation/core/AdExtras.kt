package com.velvovik.mediation.core

/** Named parameters (keys ignore case) of a request, a unit or an ad. */
interface AdExtras {

    fun getParameter(key: String): Any?

    /** A null value removes the key. */
    fun setParameter(value: Any?, key: String)

    fun putValue(value: Any?, key: String) = setParameter(value, key)

    fun putParameter(value: Any?, key: String) = setParameter(value, key)

    fun putData(value: Any?, key: String) = setParameter(value, key)

    fun getStringParameter(key: String): String? = getParameter(key)?.toString()

    fun getIntParameter(default: Int, key: String): Int = when (val value = getParameter(key)) {
        is Number -> value.toInt()
        is String -> value.toDoubleOrNull()?.toInt() ?: default
        else -> default
    }

    fun getKeys(): Set<String> = emptySet()

    fun getTags(): MutableSet<Any?> = HashSet()

    /** The label of the unit the parameters belong to; null when none. */
    fun getUnitLabel(): String? = null
}
