/*
 * A parameter store that also carries a fixed unit label, an optional placement and a mediation
 * source.
 */
package com.velvovik.internal.content

import com.velvovik.internal.mediation.MediationConstants
import java.util.HashMap

class LabeledAdData(map: HashMap<String, Any?>?, private val unitLabel: String, val placement: String?, val source: MediationConstants) : ParameterStore(map) {
	
	override fun getUnitLabel() = unitLabel
}
