// Stand-in for AppLovin's direct (non-MAX) ad views (com.applovin.adview: AppLovinAdView,
// AppLovinInterstitialAd, AppLovinInterstitialAdDialog, AppLovinIncentivizedInterstitial):
// rendering an ad reports displayed (and the reward), then hidden, on the main looper; a full-screen
// ad shows once.
package com.applovin.adview

import android.content.Context
import android.widget.FrameLayout
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

class AppLovinAdView(val sdk: AppLovinSdk, val size: AppLovinAdSize, context: Context) : FrameLayout(context) {
    private var displayListener: AppLovinAdDisplayListener? = null
    private var clickListener: AppLovinAdClickListener? = null
    private var ad: AppLovinAd? = null

    fun setAdDisplayListener(listener: AppLovinAdDisplayListener?) {
        displayListener = listener
    }

    fun setAdClickListener(listener: AppLovinAdClickListener?) {
        clickListener = listener
    }

    /** Shows the ad in this view; it is displayed once the view is attached to a window. */
    fun renderAd(ad: AppLovinAd) {
        this.ad = ad
        if (isAttachedToWindow) display()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        display()
    }

    private fun display() {
        val ad = ad ?: return
        if (ad.shown) return
        ad.shown = true
        AppLovinSdk.main.post { displayListener?.adDisplayed(ad) }
    }

    fun destroy() {
        val ad = ad
        this.ad = null
        if (ad != null && ad.shown) displayListener?.adHidden(ad)
        displayListener = null
        clickListener = null
    }
}

class AppLovinInterstitialAdDialog internal constructor(val sdk: AppLovinSdk, val context: Context) {
    private var displayListener: AppLovinAdDisplayListener? = null
    private var clickListener: AppLovinAdClickListener? = null

    fun setAdDisplayListener(listener: AppLovinAdDisplayListener?) {
        displayListener = listener
    }

    fun setAdClickListener(listener: AppLovinAdClickListener?) {
        clickListener = listener
    }

    /**
     * Here adDisplayed and then adHidden are posted at once, and the click listener is never
     * called; the real AppLovin dialog reports adHidden only when the user closes the full-screen
     * ad.
     */
    fun showAndRender(ad: AppLovinAd) {
        val listener = displayListener
        AppLovinSdk.main.post {
            if (ad.shown) return@post
            ad.shown = true
            listener?.adDisplayed(ad)
            listener?.adHidden(ad)
        }
    }
}

object AppLovinInterstitialAd {
    @JvmStatic
    fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAdDialog(sdk, context)
}

class AppLovinIncentivizedInterstitial private constructor(val sdk: AppLovinSdk, val context: Context) {
    fun show(
        ad: AppLovinAd, context: Context, rewardListener: AppLovinAdRewardListener?,
        displayListener: AppLovinAdDisplayListener?, clickListener: AppLovinAdClickListener?
    ) {
        // Here the reward and adHidden follow adDisplayed at once, unlike AppLovin, where they
        // come after the user watches and closes the ad.
        AppLovinSdk.main.post {
            if (ad.shown) return@post
            ad.shown = true
            displayListener?.adDisplayed(ad)
            rewardListener?.userRewardVerified(ad, emptyMap())
            displayListener?.adHidden(ad)
        }
    }

    companion object {
        @JvmStatic
        fun create(sdk: AppLovinSdk, context: Context) = AppLovinIncentivizedInterstitial(sdk, context)
    }
}
