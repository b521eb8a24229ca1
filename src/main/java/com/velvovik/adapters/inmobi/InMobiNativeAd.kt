/*
 * Maps an InMobi native ad into MediationNativeAdContent, first from its getters and then from its
 * JSON content, which can override them. onRenderedInView registers the asset views with InMobi
 * for tracking and onDetachFromView untracks them. destroy also destroys the InMobi ad, and
 * isExpired follows its ready state.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.MediationNativeAdContent
import com.velvovik.mediation.api.AdListener2
import com.velvovik.sdk.nativead.NativeAdAssets
import com.velvovik.sdk.nativead.NativeAssets
import com.inmobi.ads.InMobiNative
import com.inmobi.media.ads.nativeAd.InMobiNativeViewData
import kotlin.math.roundToInt

internal class InMobiNativeAd(private val nativeAd: InMobiNative)
    : MediationNativeAdContent() {

    init {
        headline = nativeAd.adTitle
        body = nativeAd.adDescription
        callToAction = nativeAd.ctaText
        advertiser = nativeAd.advertiserName

        // Starting value only; a non-empty JSON content overwrites it, even with null.
        starRating = nativeAd.adRating.toDouble()
        hasVideoContent = nativeAd.isVideo
        hasAdChoices = nativeAd.adChoiceIcon != null
        nativeAd.adIcon?.url?.let { iconUri = Uri.parse(it) }

        // Default ratio, replaced by the media view's layout width over height when height is
        // positive, e.g. 640 by 360 gives about 1.78.
        mediaContentAspectRatio = 1.9050859f
        nativeAd.mediaView?.layoutParams?.apply {
            if (height > 0) mediaContentAspectRatio = width / height.toFloat()
        }

        val content = nativeAd.adContent
        if (content != null && content.length() > 0) {
            // A missing or non-numeric rating sets starRating to null.
            starRating = content.opt("rating")?.toString()?.toDoubleOrNull()
            price = content.opt("price")?.toString()

            // store is set only when a package_name key is present.
            if (content.has("package_name")) store = "Google Play"

            // Later sources win: the screenshots ratio replaces the view-based one, and for video
            // ads the video ratio replaces both.
            val screenshots = content.optJSONObject("screenshots")
            if (screenshots != null) {
                val ratio = screenshots.optDouble("aspectRatio")
                if (!ratio.isNaN()) mediaContentAspectRatio = ratio.toFloat()

                // A missing or empty url sets mediaImageUri to null.
                mediaImageUri = screenshots.opt("url")?.toString()
                    ?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
            }

            if (hasVideoContent) {
                val video = content.optJSONObject("video")
                if (video != null) {
                    val ratio = video.optDouble("aspectRatio")
                    if (!ratio.isNaN()) mediaContentAspectRatio = ratio.toFloat()
                }
            }
        }
    }

    override fun createMediaContentView(context: Context): View? {
        return nativeAd.mediaView
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val adChoiceIcon = nativeAd.adChoiceIcon
        if (adChoiceIcon != null) {
            val density = context.resources.displayMetrics.density
            // Sized 20 by 15 dp, e.g. at density 2.0 that is 40 by 30 pixels.
            adChoiceIcon.layoutParams = FrameLayout.LayoutParams(
                (20f * density).roundToInt(), (density * 15f).roundToInt())
            return adChoiceIcon
        }
        return null
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdListener2
    ) {
        // Throws ClassCastException if the assets are not NativeAdAssets.
        assets as NativeAdAssets
        val config = InMobiNativeViewData.Builder(view)
            .setTitleView(assets.getHeadlineView())
            .setCTAView(assets.getCallToActionView())
            .setAdvertiserView(assets.getAdvertiserView())
            .setRatingView(assets.getStarRatingView())
            .setDescriptionView(assets.getBodyView())
            .setIconView(assets.getIconView())
            .build()
        nativeAd.registerViewForTracking(config)
    }

    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)
        nativeAd.unTrackViews()
    }

    override fun destroy() {
        super.destroy()
        nativeAd.destroy()
    }

    override fun isExpired(): Boolean {
        // The ad also counts as expired once InMobi no longer reports it ready.
        return super.isExpired() || !nativeAd.isReady()
    }
}
