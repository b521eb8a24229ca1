/*
 * Turns a loaded Maticoo native ad into the mediation native-ad model. The constructor copies
 * text, icon and media flags. createMediaContentView builds a MediaView lazily, and
 * onRenderedInView binds the ad to the host view and calls overrideImpressionHandling.
 * onViewImpression then forwards impressions to the SDK through recordDisplay.
 */
package com.velvovik.adapters.maticoo

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.sdk.nativead.NativeAssets
import com.velvovik.sdk.nativead.NativeClickAssets
import com.maticoo.sdk.ad.nativead.NativeAd
import com.maticoo.sdk.ad.nativead.view.MediaView
import com.maticoo.sdk.core.imp.nativead.MediaContentImpl

internal class MaticooNativeAd(private val nativeAd: NativeAd) : MediationNativeAd() {

    init {
        // Empty strings become null, so an empty headline, body or call to action counts as
        // absent.
        headline = nativeAd.headline.ifEmpty { null }
        body = nativeAd.body.ifEmpty { null }
        callToAction = nativeAd.callToAction.ifEmpty { null }

        // The icon drawable is copied only when the icon URL is non-null and non-empty. Otherwise
        // iconUri stays null and icon is not assigned.
        iconUri = nativeAd.icon.url?.ifEmpty { null }?.let {
            icon = nativeAd.icon.drawable
            Uri.parse(it)
        }
        adLabel = null

        nativeAd.mediaContent.let {
            hasMediaContent = !it.contentUrl.isNullOrEmpty()
            // Video is flagged only when the content URL is non-empty and the content is a
            // MediaContentImpl. In any other case hasVideoContent is left unchanged.
            if (hasMediaContent && it is MediaContentImpl) {
                // type 1 marks video content
                hasVideoContent = it.type == 1
            }
        }
    }

    private var mediaView: MediaView? = null

    override fun createMediaContentView(context: Context): View {
        // One MediaView is reused per ad, so repeated calls return the same instance.
        return mediaView ?: MediaView(context).also { mediaView = it }
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdListener2
    ) {
        // If createMediaContentView never ran, no media content is set and null is passed as the
        // media view. The cast below throws if assets is not a NativeClickAssets.
        mediaView?.setMediaContent(nativeAd.mediaContent)
        nativeAd.registerViewForInteraction(
            view,
            mediaView,
            (assets as NativeClickAssets).clickableViews
        )
        overrideImpressionHandling(view)
    }

    override fun destroy() {
        super.destroy()
        // The SDK ad is destroyed after the base cleanup.
        nativeAd.destroy()
    }

    override fun onViewImpression(view: View) {
        super.onViewImpression(view)
        nativeAd.recordDisplay(view)
    }
}
