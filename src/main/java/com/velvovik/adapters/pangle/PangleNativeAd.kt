/*
 * Adapts a Pangle native ad to the mediation native-ad base. The constructor copies the text, icon
 * and media flags from the Pangle ad data into the inherited fields. The view methods return the
 * SDK's own logo and media views. onRenderedInView registers the rendered layout with Pangle, so
 * shows and clicks come back through this object's callbacks.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.NativeAdBase
import com.velvovik.mediation.api.AdListener2 as AdEventListener
import com.velvovik.sdk.nativead.NativeAdAssets
import com.velvovik.sdk.nativead.NativeAdContentView
import kotlin.math.roundToInt

internal class PangleNativeAd(
    private val nativeAd: PAGNativeAd
) : NativeAdBase(), PAGNativeAdInteractionListener {

    init {
        val nativeData = nativeAd.nativeAdData
        headline = nativeData.title
        body = nativeData.description
        callToAction = nativeData.buttonText
        // The icon URI stays null when there is no icon or no image URL.
        iconUri = nativeData.icon?.imageUrl?.let { Uri.parse(it) }
        adLabel = null
        hasMediaContent = nativeData.mediaView != null
        // Video is flagged only for the video media type; any other type counts as non-video.
        hasVideoContent = nativeData.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
        mediaContentHeightRequired = 0
        // This is set to true even when no logo view exists, and createAdChoicesContentView then
        // returns null.
        hasAdChoices = true
    }

    override fun createAdChoicesContentView(context: Context): View? {
        val adChoicesView: View = nativeAd.nativeAdData?.adLogoView ?: return null

        // The logo is sized at 25x15 dp converted to pixels. At density 2.0 this gives 50x30, and
        // at 1.5 it gives 37.5 and 22.5, which round to 38x23.
        val scale = context.resources.displayMetrics.density
        val width = (25f * scale).roundToInt()
        val height = (scale * 15f).roundToInt()

        adChoicesView.layoutParams = FrameLayout.LayoutParams(width, height)
        return adChoicesView
    }

    override fun createMediaContentView(context: Context): View? {
        return nativeAd.nativeAdData?.mediaView
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAdAssets,
        listener: AdEventListener
    ) {
        val clickViews = ArrayList<View>()
        // The cast throws ClassCastException if the assets come from any other NativeAdAssets
        // type.
        val assetsView = assets as NativeAdContentView
        assetsView.getCallToActionView()?.let { clickViews.add(it) }

        // The content view's clickable views go in one list, and a separate list holds only the
        // call-to-action view when it exists.
        nativeAd.registerViewForInteraction(
            view,
            assetsView.getClickableViews(),
            clickViews,
            null,
            this
        )
    }

    override fun onAdShowed() {
        // A single show is reported both as shown and as an impression.
        listener?.onAdShowed(this)
        listener?.onAdImpression(this)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    /**
     * Dismissal is not passed on to the listener.
     */
    override fun onAdDismissed() {
    }
}
