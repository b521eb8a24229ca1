// Stand-in for the ironSource SDK's legacy demand-only API (com.ironsource.mediationsdk.IronSource):
// the SDK counts as initialized after LevelPlay.init or IronSourceAds.init; a load of an instance
// answers ready, or failed (code 509, no fill) when not initialized or the instance id is empty or
// starts with "nofill"; a show of a ready instance reports opened (rewarded), then closed; a banner
// reports shown once attached to a window.
package com.ironsource.mediationsdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

object IronSource {
    @JvmStatic var initialized = false
    private val main = Handler(Looper.getMainLooper())
    private var interstitialListener: ISDemandOnlyInterstitialListener? = null
    private var rewardedListener: ISDemandOnlyRewardedVideoListener? = null
    private val readyInterstitials = HashSet<String>()
    private val readyRewarded = HashSet<String>()
    private val banners = HashMap<String, ISDemandOnlyBannerLayout>()

    /**
     * Fill is decided here from the instance id alone, unlike the ironSource SDK, which requests
     * ads from its servers: once initialized is set, an empty id or one starting with "nofill"
     * fails with 509 and any other id loads.
     */
    internal fun loadError(instanceId: String): IronSourceError? = when {
        !initialized -> IronSourceError(508, "SDK not initialized")
        instanceId.isEmpty() || instanceId.startsWith("nofill") -> IronSourceError(509, "No fill")
        else -> null
    }

    @JvmStatic
    fun setISDemandOnlyInterstitialListener(listener: ISDemandOnlyInterstitialListener) { interstitialListener = listener }

    @JvmStatic
    fun setISDemandOnlyRewardedVideoListener(listener: ISDemandOnlyRewardedVideoListener) { rewardedListener = listener }

    @JvmStatic
    fun loadISDemandOnlyInterstitial(activity: Activity, instanceId: String) {
        val error = loadError(instanceId)
        if (error == null) readyInterstitials.add(instanceId)
        main.post {
            if (error == null) interstitialListener?.onInterstitialAdReady(instanceId)
            else interstitialListener?.onInterstitialAdLoadFailed(instanceId, error)
        }
    }

    @JvmStatic
    fun isISDemandOnlyInterstitialReady(instanceId: String) = instanceId in readyInterstitials

    @JvmStatic
    fun showISDemandOnlyInterstitial(instanceId: String) {
        // Nothing is displayed here, unlike the ironSource SDK, which presents the ad: a ready
        // instance just reports opened and then closed at once, and a rewarded video also reports
        // rewarded between the two.
        val ok = readyInterstitials.remove(instanceId)
        main.post {
            val l = interstitialListener ?: return@post
            if (!ok) return@post l.onInterstitialAdShowFailed(instanceId, IronSourceError(509, "No ads to show"))
            l.onInterstitialAdOpened(instanceId)
            l.onInterstitialAdClosed(instanceId)
        }
    }

    @JvmStatic
    fun loadISDemandOnlyRewardedVideo(activity: Activity, instanceId: String) {
        val error = loadError(instanceId)
        if (error == null) readyRewarded.add(instanceId)
        main.post {
            if (error == null) rewardedListener?.onRewardedVideoAdLoadSuccess(instanceId)
            else rewardedListener?.onRewardedVideoAdLoadFailed(instanceId, error)
        }
    }

    @JvmStatic
    fun isISDemandOnlyRewardedVideoAvailable(instanceId: String) = instanceId in readyRewarded

    @JvmStatic
    fun showISDemandOnlyRewardedVideo(instanceId: String) {
        val ok = readyRewarded.remove(instanceId)
        main.post {
            val l = rewardedListener ?: return@post
            if (!ok) return@post l.onRewardedVideoAdShowFailed(instanceId, IronSourceError(509, "No ads to show"))
            l.onRewardedVideoAdOpened(instanceId)
            l.onRewardedVideoAdRewarded(instanceId)
            l.onRewardedVideoAdClosed(instanceId)
        }
    }

    @JvmStatic
    fun createBannerForDemandOnly(activity: Activity, size: ISBannerSize) = ISDemandOnlyBannerLayout(activity, size)

    @JvmStatic
    fun loadISDemandOnlyBanner(activity: Activity, layout: ISDemandOnlyBannerLayout, instanceId: String) {
        val error = loadError(instanceId)
        if (error == null) banners[instanceId] = layout
        main.post { layout.loaded(instanceId, error) }
    }

    @JvmStatic
    fun destroyISDemandOnlyBanner(instanceId: String) {
        banners.remove(instanceId)?.destroy()
    }
}

enum class ISBannerSize(val width: Int, val height: Int) { BANNER(320, 50), LARGE(320, 90), RECTANGLE(300, 250) }

class ISDemandOnlyBannerLayout(activity: Activity, val size: ISBannerSize) : android.widget.FrameLayout(activity) {
    private var listener: ISDemandOnlyBannerListener? = null
    private var instanceId: String? = null
    var isDestroyed = false; private set
    var bannerView: android.view.View? = null; private set

    fun setBannerDemandOnlyListener(listener: ISDemandOnlyBannerListener?) { this.listener = listener }

    internal fun loaded(instanceId: String, error: IronSourceError?) {
        if (isDestroyed) return
        if (error != null) return listener?.onBannerAdLoadFailed(instanceId, error) ?: Unit
        this.instanceId = instanceId
        // The loaded banner is an empty View in this stub, while the ironSource SDK renders the
        // served ad content into the layout.
        bannerView = android.view.View(context).also { addView(it) }
        listener?.onBannerAdLoaded(instanceId)
        if (isAttachedToWindow) listener?.onBannerAdShown(instanceId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        instanceId?.let { listener?.onBannerAdShown(it) }
    }

    internal fun destroy() {
        isDestroyed = true
        removeAllViews()
        bannerView = null
        listener = null
    }
}
