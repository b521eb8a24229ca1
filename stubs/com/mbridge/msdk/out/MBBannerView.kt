// Stand-in for the Mintegral banner (com.mbridge.msdk.out.MBBannerView): load answers loaded or
// failed (see MBridgeSDK.loadError); the first time a loaded banner is attached to a window it
// logs its impression.
package com.mbridge.msdk.out

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

interface BannerAdListener {
    fun onLoadFailed(ids: MBridgeIds, message: String)
    fun onLoadSuccessed(ids: MBridgeIds)
    fun onLogImpression(ids: MBridgeIds)
    fun onClick(ids: MBridgeIds)
    fun onCloseBanner(ids: MBridgeIds)
}

class MBBannerView(context: Context) : FrameLayout(context) {
    private var ids = MBridgeIds("", "")
    private var listener: BannerAdListener? = null
    private var loaded = false
    private var impressionLogged = false

    /**
     * Width and height are ignored here, and the stub never puts ad content into the view, unlike
     * the real banner, which renders the loaded creative.
     */
    fun init(width: Int, height: Int, placementId: String, unitId: String) {
        ids = MBridgeIds(placementId, unitId)
    }

    fun setBannerAdListener(listener: BannerAdListener?) { this.listener = listener }

    fun load() = load(null)
    fun loadFromBid(token: String) = load(token)

    private fun load(token: String?) {
        val error = MBridgeSDK.loadError(ids.unitId, token)
        loaded = error == null
        Handler(Looper.getMainLooper()).post {
            if (error == null) listener?.onLoadSuccessed(ids) else listener?.onLoadFailed(ids, error)
        }
    }

    fun getCreativeIdWithUnitId(): String? = if (loaded) "mb-" + ids.unitId else null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded && !impressionLogged) {
            impressionLogged = true
            listener?.onLogImpression(ids)
        }
    }

    fun release() {
        loaded = false
        listener = null
    }
}
