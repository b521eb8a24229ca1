// Stand-in for AppLovin MAX's native ad (com.applovin.mediation.nativeAds: MaxNativeAd with its
// Builder and MaxNativeAdImage): the assets its builder was given. Called members only.
package com.applovin.mediation.nativeAds

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup

/**
 * Copies the builder's assets once at construction; this builder has no setters for advertiser,
 * star rating or aspect ratio, so those stay null, null and 0.
 */
open class MaxNativeAd(builder: Builder) {
    val title: String? = builder.title
    val advertiser: String? = builder.advertiser
    val body: String? = builder.body
    val callToAction: String? = builder.callToAction
    val icon: MaxNativeAdImage? = builder.icon
    val mediaView: View? = builder.mediaView
    val mediaContentAspectRatio: Float = builder.mediaContentAspectRatio
    val starRating: Double? = builder.starRating

    class Builder {
        internal var title: String? = null
        internal var advertiser: String? = null
        internal var body: String? = null
        internal var callToAction: String? = null
        internal var icon: MaxNativeAdImage? = null
        internal var mediaView: View? = null
        internal var mediaContentAspectRatio = 0f
        internal var starRating: Double? = null

        fun setTitle(value: String?) = apply { title = value }
        fun setBody(value: String?) = apply { body = value }
        fun setCallToAction(value: String?) = apply { callToAction = value }
        fun setIcon(value: MaxNativeAdImage?) = apply { icon = value }
        fun setMediaView(value: View?) = apply { mediaView = value }
    }

    open fun prepareForInteraction(list: MutableList<View>?, container: ViewGroup?): Boolean = false

    open fun shouldPrepareViewForInteractionOnMainThread(): Boolean = true

    open fun isContainerClickable(): Boolean = false
}

class MaxNativeAdImage(val drawable: Drawable?, val uri: Uri?)
