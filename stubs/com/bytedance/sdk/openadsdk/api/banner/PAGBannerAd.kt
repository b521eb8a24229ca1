// Stand-in for the Pangle banner (com.bytedance.sdk.openadsdk.api.banner): its view reports showed
// once attached to a window.
package com.bytedance.sdk.openadsdk.api.banner

import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.PangleAd

class PAGBannerSize(val width: Int, val height: Int)

class PAGBannerRequest(val size: PAGBannerSize) : PAGRequest()

interface PAGBannerAdLoadListener : PAGLoadListener<PAGBannerAd>

interface PAGBannerAdInteractionListener : PAGAdInteractionListener

class PAGBannerAd private constructor(context: Context, placementId: String, request: PAGRequest) :
    PangleAd(placementId, request) {
    private var listener: PAGBannerAdInteractionListener? = null

    /**
     * A blank view with no creative that never calls onAdClicked, while Pangle's banner reports
     * taps through this listener.
     */
    val bannerView: View = object : View(context) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            listener?.onAdShowed()
        }
    }

    fun setAdInteractionListener(listener: PAGBannerAdInteractionListener?) { this.listener = listener }

    fun destroy() { listener = null }

    companion object {
        @JvmStatic
        fun loadAd(context: Context, placementId: String, request: PAGBannerRequest, listener: PAGBannerAdLoadListener) =
            load(placementId, request, listener) { PAGBannerAd(context.applicationContext, placementId, request) }
    }
}
