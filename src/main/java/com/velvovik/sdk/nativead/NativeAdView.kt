package com.velvovik.sdk.nativead

import ads.BannerSize
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.internal.content.nativead.NativeAdBinder
import com.velvovik.sdk.android.LayoutIds
import com.velvovik.sdk.android.ViewIds

/**
 * The view a native ad is drawn in: an SDK template layout (chosen by the template size) or the
 * app's own children, whose asset views carry the SDK's view ids. Its binder tracks the ad once
 * the view is in a window.
 */
open class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), NativeAssets {

    val renderer = NativeAdBinder(context)

    /** The template layout; it goes inside the group the binder puts in this view. */
    private var content: View? = null

    /** Inflates the SDK template for the size: banner below 250 dp high, MREC below 480, else full screen. */
    fun setAdTemplateSize(size: BannerSize) {
        renderer.template = size
        val layout = when {
            size.height < 250 -> LayoutIds.cas_native_ad_banner_view
            size.height < 480 -> LayoutIds.cas_native_ad_mrec_view
            size.height >= size.width -> LayoutIds.cas_native_ad_fullscreen_portrait
            else -> LayoutIds.cas_native_ad_fullscreen_landscape
        }
        content = null
        removeAllViews()
        content = LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val layout = content ?: return
        if (child !== layout && child is ViewGroup && layout.parent == null) child.addView(layout)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        renderer.trackView(this)
    }

    override fun getHeadlineView(): View? = findViewById(ViewIds.cas_native_headline)
    override fun getBodyView(): View? = findViewById(ViewIds.cas_native_body)
    override fun getCallToActionView(): View? = findViewById(ViewIds.cas_native_cta)
    override fun getAdvertiserView(): View? = findViewById(ViewIds.cas_native_advertiser)
    override fun getStarRatingView(): View? = findViewById(ViewIds.cas_native_rating)
    override fun getIconView(): View? = findViewById(ViewIds.cas_native_icon)
    val priceView: View? get() = findViewById(ViewIds.cas_native_price)
    val storeView: View? get() = findViewById(ViewIds.cas_native_store)
    val mediaView: View? get() = findViewById(ViewIds.cas_native_media_content)
    val adChoicesView: View? get() = findViewById(ViewIds.cas_native_ad_choices)

    override fun getClickableViews(): List<View> =
        listOfNotNull(headlineView, bodyView, callToActionView, advertiserView, iconView, mediaView)
}
