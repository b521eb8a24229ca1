package com.velvovik.adapters

import ads.AdSession
import ads.AdShowListener
import adview.AdContainer
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import com.velvovik.internal.content.AdContentLoader
import com.velvovik.internal.content.LoadedAdContent
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.AdManagerInitializer
import com.velvovik.internal.mediation.BillingOverrideCallback
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.android.ViewIds
import com.velvovik.sdk.nativead.NativeAdView
import localserver.ContentServer
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import settings.PresentSettings
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * The ad SDK as the app starts it, over served mediation settings: the content server stand-in
 * serves ads/settings.json with the given units (each with priority 1 in every format) where the
 * manifest's SETTINGS_URL points, and the manager starts as LoadScreen starts it (the package
 * name as id, the app's formats). Each format then loads and shows through the manager, and the
 * kit returns what the app hears: "loaded" or "failed <code>", then "shown" (the impression),
 * "reward", "closed" or "show failed <message>"; a banner or native ad reports its "impression".
 */
class AdapterTestKit(vararg units: JSONObject, settings: JSONObject = JSONObject()) {

    private val app = RuntimeEnvironment.getApplication()
    val server: ContentServer
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val manager: BillingOverrideCallback
    /** The app's id: its package name. */
    val casId: String = activity.packageName
    /** What the app heard of the initialization: null for success, else its error. */
    var initError: Any? = "none"

    /** The networks of the units. */
    private val networks = units.map { MediationConstants.fromId(it.getInt("net")) }

    init {
        forgetSdkState()
        val root = Files.createTempDirectory("ads").toFile()
        val priorities = JSONArray(List(AdFormat.values().size) { JSONArray(List(units.size) { 1 }) })
        settings.put("units", JSONArray(units.toList())).put("priorities", priorities).put("weights", priorities)
        File(root, "ads").mkdirs()
        File(root, "ads/settings.json").writeText(settings.toString())
        val url = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.getString(MainAdAdapter.SETTINGS_URL)
        server = ContentServer.start(Uri.parse(url).port, root)
        val builder = AdManagerInitializer()
        builder.casId = casId
        builder.status = AdFormat.BANNER.flag or AdFormat.INTERSTITIAL.flag or AdFormat.APP_OPEN.flag
        builder.settings = PresentSettings()
        builder.listener = ads.InitListener { initError = it.error }
        manager = builder.resolveAdManager(activity) as BillingOverrideCallback
        try {
            runUntil { initError != "none" }
            // The user answers the consent dialog when the SDK shows one: bids wait for the answer.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(ViewIds.cas_consent_accept)?.performClick()
        } catch (e: Throwable) {
            close()
            throw e
        }
    }

    /** Stops the server and the manager's own loads, and leaves no SDK state to the next test. */
    fun close() {
        server.stop()
        (manager.screenAd as FullScreenAd).setActive(false)
        banners.forEach { it.destroy() }
        // Loads already handed to the SDK's thread end first.
        Thread.sleep(300)
        forgetSdkState()
        ServiceLocator.session.stop()
    }

    /** What each network took from the settings lives for the process, as the SDK's per-id state and prefs do. */
    private fun forgetSdkState() {
        for (network in networks) {
            network.config.appId = ""
            network.config.mediationAdapter = null
            network.config.lastError = null
        }
        // Settings cached in the SDK's prefs by an earlier kit of the test would stand for this one's.
        app.getSharedPreferences(ServiceLocator.PREFS_NAME, 0).edit().clear().commit()
        forgetIdState()
    }

    /** Runs main-thread work until the condition holds; loads hop to the SDK's worker thread. */
    fun runUntil(condition: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(5)
        }
        return false
    }

    /**
     * The manager's interstitial, which loads on its own once the settings are in, shown as the
     * manager's showAd shows it, with a show callback (showAd leaves none).
     */
    fun interstitial() = show(manager.screenAd as FullScreenAd, false)

    /** The manager's rewarded ad, loaded and shown. */
    fun rewarded() = show(manager.billingClient as FullScreenAd, true)

    /** An app-open ad of the manager's id, as AdInitListener loads it, shown. */
    fun appOpen() = show(AdSession(manager.config()).screenAd, true)

    private fun show(ad: FullScreenAd, load: Boolean): List<String> {
        // The SDK waits 10 s after a closed full-screen ad: a format shown before is no part of this one.
        ServiceLocator.loadDelay.nextAllowedTime = 0
        if (load) ad.requestLoad(0, activity)
        // Loaded: the ad is bound, ready to show.
        runUntil { ad.currentAd2 != null || ad.content.loadError != null }
        if (ad.currentAd2 == null) return listOf("failed ${ad.content.loadError?.code}")
        val heard = arrayListOf("loaded")
        ad.screenContent.shownAd = object : AdShowListener {
            override fun onShown(ad: LoadedAdContent) { heard += "shown" }
            override fun onComplete() { heard += "reward" }
            override fun onClosed() { heard += "closed" }
            override fun onShowFailed(error: String?) { heard += "show failed $error" }
        }
        ad.showAd(activity, false)
        runUntil { heard.last() == "closed" || heard.last().startsWith("show failed") }
        return heard
    }

    private val AdContentLoader.content get() = adContent as NativeAdRequest
    private val FullScreenAd.screenContent get() = adContent as com.velvovik.internal.content.screen.ScreenAdContent

    private val banners = ArrayList<AdContainer>()

    /** A banner of the manager's id in the app's banner view, on screen. */
    fun banner(): List<String> {
        val container = AdContainer(activity).also { banners += it }
        onScreen(container)
        val impressions = ServiceLocator.impressionCount
        container.loadAd()
        runUntil { container.childCount > 0 || container.content.content.loadError != null }
        if (container.childCount == 0) return listOf("failed ${container.content.content.loadError?.code}")
        runUntil { ServiceLocator.impressionCount > impressions }
        return if (ServiceLocator.impressionCount > impressions) listOf("loaded", "impression") else listOf("loaded")
    }

    /** Starts a native load of the settings' first unit, answered to this listener. */
    fun loadNative(loads: AdEventListener) = NativeAdRequest(AdFormat.NATIVE, casId).apply {
        mediationAdapter = AdapterRegistry.getAdapter(casId).state.settings.units[0]
        setLoadCallback(loads)
        initializeAdapter()
    }

    /** A native ad of the manager's id, loaded from the settings' first unit and drawn in the SDK's template. */
    fun native(): List<String> {
        val heard = ArrayList<String>()
        var loaded: MediationAd? = null
        val loads = object : AdEventListener {
            override val logTag get() = "Test"
            override fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) { loaded = ad }
            override fun onAdLoaded2Failed(request: MediationAdRequest, error: ads.AdError2) { heard += "failed ${error.code}" }
        }
        loadNative(loads)
        runUntil { loaded != null || heard.isNotEmpty() }
        val ad = loaded as? MediationNativeAd ?: return heard
        heard += "loaded"
        ad.listener = object : AdListener2 {
            override fun onAdImpression(ad: MediationAd) { heard += "impression" }
        }
        val view = NativeAdView(activity)
        view.setAdTemplateSize(ads.BannerSize.MEDIUM_RECTANGLE)
        view.renderer.bindAd(view, ad, 0)
        onScreen(view)
        runUntil { heard.size > 1 }
        return heard
    }

    /** Puts the view on the activity's screen, visible. */
    private fun onScreen(view: View) {
        activity.setContentView(view)
        // Robolectric leaves the activity's window GONE; on a device the resumed activity's is VISIBLE.
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(view, "mAttachInfo"), "mWindowVisibility", View.VISIBLE)
    }

    companion object {
        /** The SDK's per-id state lives for the process: each test starts, and leaves, a fresh one. */
        fun forgetIdState() {
            (AdapterRegistry::class.java.getDeclaredField("adapters").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
            ServiceLocator.loadDelay.nextAllowedTime = 0
            FullScreenAd.adCounter.set(0)
            FullScreenAd.currentScreenAd = null
            // A consent flow left unanswered holds back the work of its test.
            ServiceLocator.consentFlow.busy = false
            ServiceLocator.pendingContent.pending = null
        }

        /**
         * A unit of the settings: the network's id, its label ("Core<Name>" loads directly,
         * "<Name>Bid" bids, through the server's /bid when the network does not bid in the app)
         * and its parameters.
         */
        fun unit(net: Int, label: String, vararg params: Pair<String, Any>): JSONObject = JSONObject().put("net", net)
            .put("label", label).put("params", JSONObject(params.toMap()).put("endpoint", "\${BASE}/bid"))
    }
}
