package com.velvovik.adapters

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.content.banner.BannerAdConfig
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.api.BidSource
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.AdFormat
import ads.AdError2
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives a network adapter through the SDK: lookup, init, a load request and a show. */
class AdapterTestKit(networkId: Int) {

    val network: MediationConstants = MediationConstants.fromId(networkId)
    private val controller = run {
        ServiceLocator.initContext(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(Activity::class.java).setup()
    }
    val activity: Activity = controller.get()

    /** Leaves the screen, so the SDK's session ends with the test. */
    fun close() {
        controller.pause().stop().destroy()
    }

    val adapter: AdAdapter get() = network.createAdapter(true)
    val config: AdapterInitializer get() = network.config

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Initializes the adapter with appId (and parameters) and waits for the SDK's answer. */
    fun init(appId: String, vararg parameters: Pair<String, Any>): AdapterInitializer {
        adapter
        config.appId = appId
        for ((key, value) in parameters) config.setParameter(value, key)
        config.initAdsNow()
        idle()
        return config
    }

    class Loads : AdEventListener {
        var ad: MediationAd? = null
        var error: AdError2? = null
        override val logTag get() = "Test"
        override fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) { this.ad = ad }
        override fun onAdLoaded2Failed(request: MediationAdRequest, error: AdError2) { this.error = error }
    }

    class Shows : AdListener2 {
        val events = ArrayList<String>()
        override fun onAdShown(ad: MediationAd) { events.add("shown") }
        override fun onAdImpression(ad: MediationAd) { events.add("impression") }
        override fun onAdCompleted(ad: MediationAd) { events.add("reward") }
        override fun onAdHidden(ad: MediationAd) { events.add("closed") }
        override fun notifyAdFailed(ad: MediationAd, error: AdError2) { events.add("failed ${error.code}") }
    }

    /** Loads one ad of format for unitId (with a bid response when given) through the adapter. */
    fun load(format: AdFormat, unitId: String, bid: String? = null,
             request: AdContentRequest = if (format.isFullscreen) ScreenAdContent(format, "test") else BannerAdConfig(format, "test")
    ): Loads {
        val loads = Loads()
        request.unitId = unitId
        request.bidResponse = bid
        request.adapter = adapter
        request.setLoadCallback(loads)
        request.loadContent()
        idle()
        keep.add(loads)
        return loads
    }

    /** Shows a full-screen ad and returns the listener's events. */
    fun show(ad: MediationAd?): List<String> {
        val shows = Shows()
        ad as LoadedAd
        ad.listener = shows
        ad.showScreen(shows)
        idle()
        return shows.events
    }

    /** Puts a banner's view on screen and returns the listener's events. */
    fun showBanner(ad: MediationAd?, request: BannerAdConfig = BannerAdConfig(AdFormat.BANNER, "test")): List<String> {
        val shows = Shows()
        ad as MediationViewAd
        ad.listener = shows
        val view = ad.createView(request, shows)!!
        val container = FrameLayout(activity)
        activity.setContentView(container)
        container.addView(view)
        idle()
        return shows.events
    }

    /** Collects the adapter's bidding signals for a unit: the token, or the error. */
    fun signals(format: AdFormat, unitId: String): Any? {
        var result: Any? = null
        val request = ScreenAdContent(format, "test")
        request.unitId = unitId
        adapter.collectSignals(request, object : BidSource {
            override val logTag get() = "Test"
            override fun applySignalData(signalData: String) { result = signalData }
            override fun onError(error: AdError2) { result = error }
        })
        idle()
        return result
    }

    private val keep = ArrayList<Any>()
}
