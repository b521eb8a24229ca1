// Stand-in for the Pangle open ad (com.bytedance.sdk.openadsdk.api.open): see PangleAd.
package com.bytedance.sdk.openadsdk.api.open

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGAdInteractionListener
import com.bytedance.sdk.openadsdk.api.PAGLoadListener
import com.bytedance.sdk.openadsdk.api.PAGRequest
import com.bytedance.sdk.openadsdk.api.PangleAd

class PAGAppOpenRequest : PAGRequest()

interface PAGAppOpenAdLoadListener : PAGLoadListener<PAGAppOpenAd>

interface PAGAppOpenAdInteractionListener : PAGAdInteractionListener

class PAGAppOpenAd private constructor(placementId: String, request: PAGRequest) : PangleAd(placementId, request) {
    private var listener: PAGAppOpenAdInteractionListener? = null
    private var shown = false

    fun setAdInteractionListener(listener: PAGAppOpenAdInteractionListener?) { this.listener = listener }

    /**
     * The activity is ignored and nothing is displayed; showed and dismissed are posted together,
     * where Pangle waits for the user to close the ad.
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
        fun loadAd(placementId: String, request: PAGAppOpenRequest, listener: PAGAppOpenAdLoadListener) =
            load(placementId, request, listener) { PAGAppOpenAd(placementId, request) }
    }
}
