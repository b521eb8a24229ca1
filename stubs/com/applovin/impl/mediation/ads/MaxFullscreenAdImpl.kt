// Stand-in for AppLovin MAX's full-screen ad (com.applovin.impl.mediation.ads.MaxFullscreenAdImpl,
// behind MaxInterstitialAd/MaxRewardedAd/MaxAppOpenAd): loadAd answers loaded or failed from the
// unit id (see a3_2.failCode); showAd reports displayed, revenue, the reward for REWARDED, then
// hidden, each on the main looper. a_2 gives the activity when showAd gets none.
package com.applovin.impl.mediation.ads

import android.app.Activity
import android.content.Context
import com.applovin.impl.a3_2
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.mediation.MaxRewardImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.sdk.AppLovinSdk

class MaxFullscreenAdImpl(
    val adUnitId: String,
    val adFormat: MaxAdFormat,
    private val activityProvider: a_2,
    val label: String,
    val sdk: AppLovinSdk,
    val context: Context
) {
    interface a_2 {
        fun getActivity(): Activity?
    }

    private var listener: MaxAdListener? = null
    var revenueListener: MaxAdRevenueListener? = null
    private val extraParameters = HashMap<String, String?>()
    private var ad: a3_2? = null
    private var destroyed = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun setExtraParameter(key: String, value: String?) {
        extraParameters[key] = value
    }

    fun loadAd() {
        AppLovinSdk.main.post {
            if (destroyed) return@post
            val code = a3_2.failCode(adUnitId)
            if (code != null) {
                listener?.onAdLoadFailed(adUnitId, MaxErrorImpl(code, "Failed to load ad: $code"))
                return@post
            }
            val loaded = a3_2(adUnitId, adFormat, null)
            ad = loaded
            listener?.onAdLoaded(loaded)
        }
    }

    /**
     * No creative is put on screen, and placement and customData are ignored: displayed, revenue,
     * reward and hidden all fire in one main-looper task, whereas AppLovin's ad reports hidden
     * only when the user closes it.
     */
    fun showAd(placement: String?, customData: String?, activity: Activity?) {
        val shown = ad
        val host = activity ?: activityProvider.getActivity()
        AppLovinSdk.main.post {
            val listener = listener
            if (shown == null || destroyed) {
                listener?.onAdDisplayFailed(a3_2(adUnitId, adFormat, null), MaxErrorImpl(-24, "Ad is not ready"))
                return@post
            }
            if (host == null) {
                listener?.onAdDisplayFailed(shown, MaxErrorImpl(-1, "No activity to show the ad"))
                return@post
            }
            ad = null
            listener?.onAdDisplayed(shown)
            revenueListener?.onAdRevenuePaid(shown)
            if (adFormat == MaxAdFormat.REWARDED && listener is MaxRewardedAdListener) {
                listener.onUserRewarded(shown, MaxRewardImpl.createDefault())
            }
            listener?.onAdHidden(shown)
        }
    }

    fun destroy() {
        destroyed = true
        ad = null
        listener = null
        revenueListener = null
    }
}
