package com.velvovik.internal.main

import com.velvovik.internal.mediation.MediationUnit

/**
 * The mediation settings of one CAS id: its units and, per format index, a weight, a priority and
 * a floor for each unit (by the unit's position), the direct-load adapters and path, app ids.
 */
class AdapterSettings {
    val units = ArrayList<MediationUnit>()
    val weights = arrayOfNulls<FloatArray>(FORMATS)
    val priorities = arrayOfNulls<FloatArray>(FORMATS)
    val floors = arrayOfNulls<FloatArray>(FORMATS)
    val adapters = arrayOfNulls<Any>(FORMATS)
    var path: String? = null
    /** Minimum seconds between interstitials set by the remote configuration; 0 for none. */
    var interstitialInterval = 0
    val bannerSettings = BannerSettings()
    var primaryAppId: String? = null
    var sdkKey: String? = null

    /** Banner settings; height is the refresh period in seconds, -1 when the settings give none. */
    class BannerSettings {
        var height = -1
    }

    companion object {
        /** Format indexes, as AdFormat.index. */
        const val FORMATS = 7
    }
}

typealias MainAdapterSettings = AdapterSettings
