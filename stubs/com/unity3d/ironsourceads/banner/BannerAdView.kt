// Stand-in for the ironSource ads banner (com.unity3d.ironsourceads.banner): see IronSourceAds for
// the load rule; once attached to a window the banner reports shown.
package com.unity3d.ironsourceads.banner

import android.content.Context
import android.widget.FrameLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.AdInfo
import com.unity3d.ironsourceads.IronSourceAds

interface BannerAdLoaderListener {
    fun onBannerAdLoaded(bannerAdView: BannerAdView)
    fun onBannerAdLoadFailed(error: IronSourceError)
}

interface BannerAdViewListener {
    fun onBannerAdClicked(bannerAd: BannerAdView)
    fun onBannerAdShown(bannerAd: BannerAdView)
}

class BannerAdRequest private constructor(val context: Context, val instanceId: String, val adm: String) {
    class Builder(private val context: Context, private val instanceId: String, private val adm: String) {
        fun build() = BannerAdRequest(context, instanceId, adm)
    }
}

class BannerAdView internal constructor(context: Context, val adInfo: AdInfo) : FrameLayout(context) {
    private var listener: BannerAdViewListener? = null

    fun setListener(listener: BannerAdViewListener?) { this.listener = listener }

    /** Releases the banner: it reports no more events. */
    fun destroy() { listener = null }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        listener?.onBannerAdShown(this)
    }
}

object BannerAdLoader {
    /** A shrunk internal step that merged lambdas call. */
    @JvmStatic fun b(target: com.ironsource.Bb) {}

    @JvmStatic
    fun loadAd(request: BannerAdRequest, listener: BannerAdLoaderListener) {
        val error = IronSourceAds.loadError(request.instanceId, request.adm)
        IronSourceAds.main.post {
            if (error != null) listener.onBannerAdLoadFailed(error)
            else listener.onBannerAdLoaded(BannerAdView(request.context, AdInfo(request.instanceId, "isad-" + request.instanceId)))
        }
    }
}
