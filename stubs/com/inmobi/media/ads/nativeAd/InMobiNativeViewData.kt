// Stand-in for the InMobi native view binding (com.inmobi.media.ads.nativeAd.InMobiNativeViewData).
package com.inmobi.media.ads.nativeAd

import android.view.View
import android.view.ViewGroup

class InMobiNativeViewData private constructor(val container: ViewGroup, val views: Map<String, View?>) {
    class Builder(private val container: ViewGroup) {
        private val views = HashMap<String, View?>()
        fun setTitleView(view: View?) = apply { views["title"] = view }
        fun setCTAView(view: View?) = apply { views["cta"] = view }
        fun setAdvertiserView(view: View?) = apply { views["advertiser"] = view }
        fun setRatingView(view: View?) = apply { views["rating"] = view }
        fun setDescriptionView(view: View?) = apply { views["description"] = view }
        fun setIconView(view: View?) = apply { views["icon"] = view }
        fun build() = InMobiNativeViewData(container, views)
    }
}
