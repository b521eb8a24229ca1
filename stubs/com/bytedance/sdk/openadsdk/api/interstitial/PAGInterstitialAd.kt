// Stand-in for the Pangle interstitial ad (com.bytedance.sdk.openadsdk.api.interstitial): see PangleAd.
package com.bytedance.sdk.openadsdk.api.interstitial

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.PangleAd

class PAGInterstitialRequest : PAGRequest()

interface PAGInterstitialAdLoadListener : PAGLoadListener<PAGInterstitialAd>

interface PAGInterstitialAdInteractionListener : PAGAdInteractionListener

class PAGInterstitialAd private constructor(placementId: String, request: PAGRequest) : PangleAd(placementId, request) {
    private var listener: PAGInterstitialAdInteractionListener? = null
    private var shown = false

    fun setAdInteractionListener(listener: PAGInterstitialAdInteractionListener?) { this.listener = listener }

    /**
     * The activity is ignored and nothing is displayed; showed and dismissed are posted together,
     * unlike Pangle's full-screen ad, which the user closes.
     */
    fun show(activity: Activity?) {
        if (shown) return
        shown = true
        main.post {
            listener?.onAdShowed()
            listener?.onAdDismissed()
        }
    }

    companion object {
        @JvmStatic
        fun loadAd(placementId: String, request: PAGInterstitialRequest, listener: PAGInterstitialAdLoadListener) =
            load(placementId, request, listener) { PAGInterstitialAd(placementId, request) }
    }
}
