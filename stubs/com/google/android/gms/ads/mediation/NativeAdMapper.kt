// Stand-in for Google Mobile Ads' native mapper for custom networks
// (com.google.android.gms.ads.mediation.NativeAdMapper): holds the assets it is given.
package com.google.android.gms.ads.mediation

import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

open class NativeAdMapper {
    var headline: String? = null
    var advertiser: String? = null
    var body: String? = null
    var callToAction: String? = null
    var price: String? = null
    var starRating: Double? = null
    var store: String? = null
    var icon: NativeAd.Image? = null
    var overrideClickHandling = false
    var overrideImpressionRecording = false
    var mediaContentAspectRatio = 0f
    var mediaView: View? = null
    private var hasVideoContent = false

    fun setHasVideoContent(value: Boolean) {
        hasVideoContent = value
    }
}
