// Stand-in for Audience Network's full-screen ads (com.facebook.ads.InterstitialAd, RewardedVideoAd).
package com.facebook.ads

import android.content.Context

class InterstitialAd(val context: Context, placementId: String) : BaseAd(placementId) {
    private var listener: InterstitialAdListener? = null

    fun buildLoadAdConfig() = LoadConfig.Builder<InterstitialAdListener>()

    fun loadAd(config: LoadConfig<InterstitialAdListener>) {
        listener = config.listener
        answerLoad(config.listener)
    }

    /**
     * Nothing is displayed; displayed, impression and dismissed are posted together, with no
     * activity opened, unlike Audience Network.
     */
    fun show(): Boolean {
        if (isAdInvalidated) return false
        used = true
        AudienceNetworkAds.main.post {
            val listener = listener ?: return@post
            listener.onInterstitialDisplayed(this)
            listener.onLoggingImpression(this)
            listener.onInterstitialDismissed(this)
        }
        return true
    }
}

class RewardedVideoAd(val context: Context, placementId: String) : BaseAd(placementId) {
    private var listener: RewardedVideoAdListener? = null

    fun buildLoadAdConfig() = LoadConfig.Builder<RewardedVideoAdListener>()

    fun loadAd(config: LoadConfig<RewardedVideoAdListener>) {
        listener = config.listener
        answerLoad(config.listener)
    }

    /**
     * Nothing is played; completion and close are posted together, whatever the user does.
     */
    fun show(): Boolean {
        if (isAdInvalidated) return false
        used = true
        AudienceNetworkAds.main.post {
            val listener = listener ?: return@post
            listener.onLoggingImpression(this)
            listener.onRewardedVideoCompleted()
            listener.onRewardedVideoClosed()
        }
        return true
    }
}
