// Stand-in for the Mintegral splash ad (com.mbridge.msdk.out.MBSplashHandler): preLoad answers
// loaded or failed (see MBridgeSDK.loadError); show into a container reports shown, then dismissed.
package com.mbridge.msdk.out

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

interface MBSplashLoadListener {
    fun isSupportZoomOut(ids: MBridgeIds, support: Boolean)
    fun onLoadFailed(ids: MBridgeIds, message: String, reason: Int)
    fun onLoadSuccessed(ids: MBridgeIds, reason: Int)
}

interface MBSplashShowListener {
    fun onAdClicked(ids: MBridgeIds)
    fun onAdTick(ids: MBridgeIds, millis: Long)
    fun onDismiss(ids: MBridgeIds, type: Int)
    fun onShowFailed(ids: MBridgeIds, message: String)
    fun onShowSuccessed(ids: MBridgeIds)
    fun onZoomOutPlayFinish(ids: MBridgeIds)
    fun onZoomOutPlayStart(ids: MBridgeIds)
}

class MBSplashHandler(private val placementId: String, private val unitId: String) {
    private val main = Handler(Looper.getMainLooper())
    private val ids = MBridgeIds(placementId, unitId)
    private var loadListener: MBSplashLoadListener? = null
    private var showListener: MBSplashShowListener? = null
    private var ready = false

    fun setSplashLoadListener(listener: MBSplashLoadListener?) { loadListener = listener }
    fun setSplashShowListener(listener: MBSplashShowListener?) { showListener = listener }

    fun preLoad() = load(null)
    fun preLoadByToken(token: String) = load(token)

    private fun load(token: String?) {
        val error = MBridgeSDK.loadError(unitId, token)
        ready = error == null
        main.post {
            if (error == null) loadListener?.onLoadSuccessed(ids, 1) else loadListener?.onLoadFailed(ids, error, 1)
        }
    }

    fun isReady(placementId: String) = ready

    fun getCreativeIdWithUnitId(): String? = if (ready) "mb-$unitId" else null

    fun show(container: ViewGroup, placementId: String) {
        val ok = ready
        ready = false
        // Only a blank view is added, and dismiss follows at once with type 1 and no countdown
        // ticks, unlike the real splash, which shows the ad for a countdown before it dismisses.
        if (ok) container.addView(View(container.context))
        main.post {
            if (ok) {
                showListener?.onShowSuccessed(ids)
                showListener?.onDismiss(ids, 1)
            } else showListener?.onShowFailed(ids, "Ad not ready")
        }
    }

    fun onDestroy() {
        ready = false
        loadListener = null
        showListener = null
    }
}
