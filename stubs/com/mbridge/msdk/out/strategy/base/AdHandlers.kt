// Stand-in for the Mintegral SDK's full-screen handler bases (com.mbridge.msdk.out.strategy.base):
// a load answers loaded or failed (see MBridgeSDK.loadError); a show of a ready ad reports shown,
// then closed.
package com.mbridge.msdk.out.strategy.base

import android.os.Handler
import android.os.Looper
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.MBridgeSDK
import com.mbridge.msdk.out.RewardInfo

abstract class AdHandler(placementId: String, private val unitId: String) {
    private val main = Handler(Looper.getMainLooper())
    private val ids = MBridgeIds(placementId, unitId)
    private var listener: NewInterstitialListener? = null
    protected var ready = false

    fun setInterstitialVideoListener(listener: NewInterstitialListener?) { this.listener = listener }

    fun getCreativeIdWithUnitId(): String? = if (ready) "mb-$unitId" else null

    protected fun loadWith(token: String?) {
        val error = MBridgeSDK.loadError(unitId, token)
        ready = error == null
        main.post {
            val l = listener ?: return@post
            if (error == null) {
                l.onLoadCampaignSuccess(ids)
                l.onResourceLoadSuccess(ids)
            } else l.onResourceLoadFail(ids, error)
        }
    }

    protected fun showReady() {
        val ok = ready
        ready = false
        main.post {
            val l = listener ?: return@post
            // Shown, video complete and a completed-reward close are posted together here, unlike
            // the real SDK, where they follow the user watching and closing the ad.
            if (ok) {
                l.onAdShow(ids)
                l.onVideoComplete(ids)
                l.onAdClose(ids, RewardInfo(true))
            } else l.onShowFail(ids, "Ad not ready")
        }
    }
}

abstract class NonBidAdHandler(placementId: String, unitId: String) : AdHandler(placementId, unitId)

abstract class BidAdHandler(placementId: String, unitId: String) : AdHandler(placementId, unitId)
