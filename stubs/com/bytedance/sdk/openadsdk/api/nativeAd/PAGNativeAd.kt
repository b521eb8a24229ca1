// Stand-in for the Pangle native ad (com.bytedance.sdk.openadsdk.api.nativeAd): see PangleAd; its
// texts name the placement; a registered view reports showed once attached to a window, and a
// click on a clickable view reports clicked.
package com.bytedance.sdk.openadsdk.api.nativeAd

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.PangleAd

class PAGNativeRequest : PAGRequest()

class PAGImageItem(val imageUrl: String?)

interface PAGNativeAdLoadListener : PAGLoadListener<PAGNativeAd>

interface PAGNativeAdInteractionListener : PAGAdInteractionListener

class PAGNativeAdData(context: Context, placementId: String) {
    enum class PAGNativeMediaType { PAGNativeMediaTypeImage, PAGNativeMediaTypeVideo }

    /**
     * The texts are fixed, with no icon or media view, where Pangle fills these from the served
     * creative.
     */
    val title: String = "Pangle $placementId"
    val description: String = ""
    val buttonText: String = "Open"
    val icon: PAGImageItem? = null
    val mediaView: View? = null
    val mediaType = PAGNativeMediaType.PAGNativeMediaTypeImage
    val adLogoView: View = View(context)
}

class PAGNativeAd private constructor(context: Context, placementId: String, request: PAGRequest) :
    PangleAd(placementId, request) {

    val nativeAdData = PAGNativeAdData(context, placementId)

    fun registerViewForInteraction(
        container: ViewGroup, clickViews: List<View>, creativeViews: List<View>, dislikeView: View?,
        listener: PAGNativeAdInteractionListener
    ) {
        // Each given view's own click listener is replaced.
        for (v in clickViews + creativeViews) v.setOnClickListener { listener.onAdClicked() }
        // The dislike view is ignored, and showed is reported on window attach alone, where Pangle
        // waits until the ad is visible on screen.
        if (container.isAttachedToWindow) main.post { listener.onAdShowed() }
        else container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { listener.onAdShowed() }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    companion object {
        @JvmStatic
        fun loadAd(context: Context, placementId: String, request: PAGNativeRequest, listener: PAGNativeAdLoadListener) =
            load(placementId, request, listener) { PAGNativeAd(context.applicationContext, placementId, request) }
    }
}
