package com.velvovik.internal.main

import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AdEvent
import com.velvovik.sdk.AdFormat

/** The main adapter of each CAS id, and the SDK's own units. */
object AdapterRegistry {

    private val adapters = HashMap<String, MainAdAdapter>()

    /** The unit of the SDK's own demand ("Core"). */
    @JvmField
    val coreUnit = MediationUnit(MediationConstants.fromId(33), "Core", 0)

    /** The unit that loads through the main adapter until it is initialized. */
    @JvmField
    val mainLoader = MediationUnit(MediationConstants.fromId(33), "Main", 0)

    /** The CAS id of the last core load. */
    @JvmField
    var currentCasId: String? = null

    /** Medium rectangles read the same unit ids as banners. */
    @JvmField
    var mrecDisabled = false

    @JvmStatic
    fun findAdapter(casId: String?): MainAdAdapter? = synchronized(adapters) { adapters[casId ?: return null] }

    @JvmStatic
    fun find(casId: String?): MainAdAdapter? = findAdapter(casId)

    /** The main adapter of the id, created on first use. */
    @JvmStatic
    fun getAdapter(casId: String): MainAdAdapter = synchronized(adapters) {
        adapters.getOrPut(casId) { MainAdAdapter(casId) }
    }

    /** An event about the format, reported for the current CAS id. */
    @JvmStatic
    fun createEvent(type: Int, format: AdFormat?): AdEvent? {
        val event = AdEvent(type)
        if (format != null) event.setFormat(format)
        return event
    }

    @JvmStatic
    fun createNativeRequest(format: AdFormat, casId: String): NativeAdRequest = when {
        // The request type the format's adapters load: full-screen and view ads have their own.
        format.isFullscreen -> com.velvovik.internal.content.screen.ScreenAdContent(format, casId)
        format.isAdView -> com.velvovik.internal.content.banner.BannerAdConfig(format, casId)
        else -> NativeAdRequest(format, casId)
    }
}
