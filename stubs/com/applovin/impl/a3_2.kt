// Stand-in for AppLovin's internal MaxAd implementation (shrunk name com.applovin.impl.a3_2):
// b() = the mediated adapter's class name, z() = the ad's view; a() keeps internal values.
// The stand-in ads are AppLovin's own; the unit id's "@<cpm>" suffix gives the revenue.
package com.applovin.impl

import android.view.View
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.sdk.AppLovinSdkUtils

open class a3_2(
    override val adUnitId: String,
    override val format: MaxAdFormat,
    private val view: View?
) : MaxAd {
    private val cpm = adUnitId.substringAfter('@', "").toDoubleOrNull()
    private val values = HashMap<String, Any?>()

    override val size: AppLovinSdkUtils.Size
        get() = when (format) {
            MaxAdFormat.MREC -> AppLovinSdkUtils.Size(300, 250)
            MaxAdFormat.LEADER -> AppLovinSdkUtils.Size(728, 90)
            MaxAdFormat.BANNER -> AppLovinSdkUtils.Size(320, 50)
            else -> AppLovinSdkUtils.Size(0, 0)
        }
    override val waterfall: MaxAdWaterfallInfo? get() = null
    override val networkName: String get() = "AppLovin"
    /** Revenue of one impression in USD: the CPM over 1000. */
    override val revenue: Double get() = (cpm ?: 0.0) / 1000.0
    override val revenuePrecision: String get() = if (cpm != null) "exact" else "undefined"
    override val networkPlacement: String get() = adUnitId
    override val creativeId: String? get() = null
    override val nativeAd: MaxNativeAd? =
        if (format == MaxAdFormat.NATIVE) MaxNativeAd(MaxNativeAd.Builder()) else null

    fun b(): String = "com.applovin.mediation.adapters.AppLovinMediationAdapter"

    fun z(): View? = view

    fun a(key: String, value: Any?) {
        values[key] = value
    }

    fun a(key: String): Any? = values[key]

    companion object {
        /**
         * The MAX error code a load of this unit fails with: a unit id starting with "fail" fails,
         * with the code after "fail:" (default 204, no fill); other ids load.
         */
        @JvmStatic
        fun failCode(adUnitId: String): Int? {
            val match = Regex("^fail(?::(-?\\d+))?").find(adUnitId) ?: return null
            return match.groupValues[1].toIntOrNull() ?: 204
        }
    }
}
