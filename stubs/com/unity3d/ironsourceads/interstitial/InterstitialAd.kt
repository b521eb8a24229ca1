// Stand-in for the ironSource ads interstitial (com.unity3d.ironsourceads.interstitial): see IronSourceAds
// for the load rule; a show of a ready ad reports shown, then dismissed.
package com.unity3d.ironsourceads.interstitial

import android.app.Activity
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.AdInfo
import com.unity3d.ironsourceads.IronSourceAds

interface InterstitialAdLoaderListener {
    fun onInterstitialAdLoaded(ad: InterstitialAd)
    fun onInterstitialAdLoadFailed(error: IronSourceError)
}

interface InterstitialAdListener {
    fun onInterstitialAdClicked(ad: InterstitialAd)
    fun onInterstitialAdDismissed(ad: InterstitialAd)
    fun onInterstitialAdFailedToShow(ad: InterstitialAd, error: IronSourceError)
    fun onInterstitialAdShown(ad: InterstitialAd)

}

class InterstitialAdRequest private constructor(val instanceId: String, val adm: String) {
    class Builder(private val instanceId: String, private val adm: String) {
        fun build() = InterstitialAdRequest(instanceId, adm)
    }
}

class InterstitialAd internal constructor(val adInfo: AdInfo) {
    private var listener: InterstitialAdListener? = null
    var isReadyToShow = true; private set

    fun setListener(listener: InterstitialAdListener?) { this.listener = listener }

    fun show(activity: Activity) {
        val ok = isReadyToShow
        isReadyToShow = false
        IronSourceAds.main.post {
            val l = listener ?: return@post
            if (!ok) return@post l.onInterstitialAdFailedToShow(this, IronSourceError(509, "Ad already shown"))
            l.onInterstitialAdShown(this)

            // Dismissed follows shown in the same posted task, with nothing put on screen and the
            // activity unused; the ironSource SDK reports dismissal only when the user closes the
            // displayed ad.
            l.onInterstitialAdDismissed(this)
        }
    }
}

object InterstitialAdLoader {
    @JvmStatic
    fun loadAd(request: InterstitialAdRequest, listener: InterstitialAdLoaderListener) {
        val error = IronSourceAds.loadError(request.instanceId, request.adm)
        IronSourceAds.main.post {
            if (error != null) listener.onInterstitialAdLoadFailed(error)
            else listener.onInterstitialAdLoaded(InterstitialAd(AdInfo(request.instanceId, "isad-" + request.instanceId)))
        }
    }
}
