/*
 * Iterates over the units in adapterSource whose source id equals format and that have a weight
 * above zero in at least one weight list at the same position. The next match is always found
 * ahead of time, so hasNext() is just a null check, and a null adapterSource yields nothing.
 */
package com.velvovik.internal.content

import com.velvovik.internal.main.AdapterSettings
import com.velvovik.internal.mediation.MediationUnit

class FormatAdapterIterator(
    private val adapterSource: AdapterSettings?,
    private val format: Int
) : Iterator<MediationUnit> {

    private var index = 0
    private var nextAdapter: MediationUnit? = null

    init {
        advance()
    }

    override operator fun hasNext(): Boolean {
        return nextAdapter != null
    }

    override operator fun next(): MediationUnit {
        // Throws when called after hasNext() returns false.
        val value = nextAdapter!!
        advance()
        return value
    }

    fun advance() {
        nextAdapter = null
        val settings = adapterSource ?: return
        while (index < settings.units.size) {
            // index moves past each unit before it is checked, so units are never revisited. For
            // example, if unit 2 matches and one list has 0 at position 2 while another has 0.5,
            // unit 2 is returned; a null or too-short list is skipped.
            val position = index++
            val unit = settings.units[position]

            if (unit.source.id == format) {
                // Check at least one weight list has a weight greater than 0 for this unit.
                val weights = settings.weights
                for (weightList in weights) {
                    val weight = if (weightList != null && position in weightList.indices) {
                        weightList[position]
                    } else continue

                    if (weight > 0f) {
                        nextAdapter = unit
                        return
                    }
                }
            }
        }
    }
}
