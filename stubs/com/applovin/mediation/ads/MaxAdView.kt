// Stand-in for AppLovin MAX's banner view (com.applovin.mediation.ads.MaxAdView): loadAd answers
// loaded or failed from the unit id (see a3_2.failCode) on the main looper; revenue is paid when
// the loaded view is attached to a window. Called members only.
package com.applovin.mediation.ads

import android.widget.FrameLayout
import com.applovin.impl.a3_2
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdViewConfiguration
import com.applovin.sdk.AppLovinSdk

class MaxAdView(
    val adUnitId: String,
    val adFormat: MaxAdFormat,
    val configuration: MaxAdViewConfiguration?
) : FrameLayout(AppLovinSdk.current().context) {

    private var listener: MaxAdViewAdListener? = null
    var revenueListener: MaxAdRevenueListener? = null
    var placement: String? = null
    private val extraParameters = HashMap<String, String?>()
    private val localExtraParameters = HashMap<String, Any?>()
    private var autoRefresh = true
    private var destroyed = false
    private var ad: a3_2? = null
    private var revenuePaid = false

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setExtraParameter(key: String, value: String?) {
        extraParameters[key] = value
    }

    fun setLocalExtraParameter(key: String, value: Any?) {
        localExtraParameters[key] = value
    }

    /**
     * Only clears a flag: this stub never refreshes, while AppLovin's banner reloads on its own
     * until auto-refresh is stopped.
     */
    fun stopAutoRefresh() {
        autoRefresh = false
    }

    fun loadAd() {
        AppLovinSdk.main.post {
            if (destroyed) return@post
            val code = a3_2.failCode(adUnitId)
            if (code != null) {
                listener?.onAdLoadFailed(adUnitId, MaxErrorImpl(code, "Failed to load ad: $code"))
                return@post
            }
            val loaded = a3_2(adUnitId, adFormat, this)
            ad = loaded
            revenuePaid = false
            listener?.onAdLoaded(loaded)
            if (isAttachedToWindow) payRevenue()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        payRevenue()
    }

    private fun payRevenue() {
        val loaded = ad ?: return
        if (destroyed || revenuePaid) return
        revenuePaid = true
        revenueListener?.onAdRevenuePaid(loaded)
    }

    fun destroy() {
        destroyed = true
        ad = null
        listener = null
        revenueListener = null
    }
}
