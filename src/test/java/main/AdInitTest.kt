package main

import android.app.AlertDialog
import android.net.Uri
import android.preference.PreferenceManager
import android.os.Looper
import android.util.Log
import com.velvovik.adapters.AdapterTestKit
import com.velvovik.internal.services.ServiceLocator
import org.robolectric.shadows.ShadowLog
import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.BillingOverrideCallback
import com.revenuecat.purchases.Purchases
import config.ConfigDataHolder
import java.io.File
import java.nio.file.Files
import java.time.Duration
import localserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.SwordApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf

/** The ad SDK started by the load screen (ads on in the config, user not subscribed), through MainActivity. */
@RunWith(RobolectricTestRunner::class)
class AdInitTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private lateinit var root: File

    @Before
    fun serveWithAdsOn() {
        app.getSharedPreferences("", 0).edit().putBoolean("pzuotx_IS_ONBOARDING_SHOW", false).commit()
        ConfigDataHolder.data = null
        forgetSdkState()
        root = Files.createTempDirectory("content").toFile()
        ContentServer.defaultRoot.copyRecursively(root)
        File(root, "config.json").writeText(File(root, "config.json").readText().replace("\"enable\": false}", "\"enable\": true}"))
        server = ContentServer.start(Uri.parse(app.getString(R.string.pzuotxb)).port, root)
    }

    /** A fresh SDK state for each test, without the settings the SDK keeps for a day. */
    private fun forgetSdkState() {
        AdapterTestKit.forgetIdState()
        app.getSharedPreferences(ServiceLocator.PREFS_NAME, 0).edit().clear().commit()
    }

    @After
    fun stop() {
        server.stop()
        // The manager's interstitial stops loading on its own, so it leaves no work for later tests.
        ((MainActivity.adManager as? BillingOverrideCallback)?.screenAd as? FullScreenAd)?.setActive(false)
        // Loads already handed to the SDK's thread end first.
        Thread.sleep(300)
        forgetSdkState()
        SwordApplication.isBlocked = false
        Purchases.sharedInstance.activeSubscriptions = emptySet()
        ServiceLocator.logLevel = Log.INFO
    }

    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
    }

    /** Starts the app, closes the subscription page and waits for the ad init to be told to the app. */
    private fun load(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.composition!!.root.click("mipmap/pzuotxclose")
        runUntil { activity.waitingForAd }
        return activity
    }

    private fun noAppOpenUnit() = File(root, "ads/settings.json").let {
        it.writeText(it.readText().replace("\"priorities\": [[1], [1], null, [1],", "\"priorities\": [[1], [1], null, null,"))
    }

    private fun route(activity: MainActivity) = activity.navController.currentBackStackEntry?.route

    @Test
    fun initLoadsMediationSettingsFromTheServer() {
        val activity = load()
        assertTrue(activity.waitingForAd)
        assertTrue(server.requests.contains("GET /ads/settings.json"))
        val state = AdapterRegistry.findAdapter(app.packageName)!!.state
        assertEquals("AppLovin", state.settings.units[0].source.name)
        assertEquals(30, state.settings.interstitialInterval)
        assertTrue(AdapterRegistry.findAdapter(app.packageName)!!.isInitialized())
    }

    @Test
    fun initFailsWhenSettingsServerIsDownAndTheAppGoesOn() {
        File(root, "ads/settings.json").delete()
        val activity = load()
        assertTrue(activity.waitingForAd)
        assertFalse(AdapterRegistry.findAdapter(app.packageName)!!.isInitialized())
        assertEquals("pzuotxLoadPpzuotx", route(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals("pzuotxPpPpzuotx", route(activity))
    }

    @Test
    fun appOpenAdShowsAfterTheLoadScreenThenTheAppGoesOn() {
        val activity = load()
        runUntil { route(activity) == "pzuotxPpPpzuotx" }
        assertTrue(activity.adDisplayed)
        assertTrue(activity.adCompleted)
        assertEquals("pzuotxPpPpzuotx", route(activity))
    }

    @Test
    fun appOpenTimeoutLetsTheAppGoOnAfterSevenSeconds() {
        // No app-open unit: only the 7 s timer takes the app on.
        noAppOpenUnit()
        val activity = load()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500))
        assertEquals("pzuotxLoadPpzuotx", route(activity))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(activity.adHandled)
        assertEquals("pzuotxPpPpzuotx", route(activity))
    }

    @Test
    fun aSubscriberGetsNoAds() {
        Purchases.sharedInstance.activeSubscriptions = setOf("weekly")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runUntil { route(activity) == "pzuotxPpPpzuotx" }
        assertEquals("pzuotxPpPpzuotx", route(activity))
        assertTrue(SwordApplication.isBlocked)
        assertFalse(activity.waitingForAd)
        assertFalse(server.requests.contains("GET /ads/settings.json"))
        assertEquals(null, AdapterRegistry.findAdapter(app.packageName))
    }

    @Test
    fun interstitialIsRefusedInsideTheMinimumInterval() {
        ServiceLocator.logLevel = Log.DEBUG
        noAppOpenUnit()
        val activity = load()
        val interstitial = (MainActivity.adManager as BillingOverrideCallback).screenAd as FullScreenAd
        runUntil { interstitial.loaded }
        activity.showAd()
        runUntil { shows().size == 2 }
        assertEquals(listOf("Shown", "Closed"), shows())
        // Past the SDK's own 10 s wait after a close, inside the settings' 30 s interval.
        Thread.sleep(10_500)
        activity.showAd()
        runUntil { shows().size == 3 }
        assertEquals(listOf("Shown", "Closed", "Show Failed: Interval between impressions has not passed"), shows())
    }

    /** Serves settings whose one unit (JSON) serves interstitials only. */
    private fun serveInterstitialUnit(unit: String) = File(root, "ads/settings.json")
        .writeText("{\"units\": [$unit], \"priorities\": [null, [1], null, null, null, null, null]}")

    /**
     * Starts the app on the served settings and waits for the manager's interstitial to answer: null
     * when it loaded, else its load error's message.
     */
    private fun interstitialAnswer(): String? {
        ServiceLocator.logLevel = Log.VERBOSE
        load()
        val interstitial = (MainActivity.adManager as BillingOverrideCallback).screenAd as FullScreenAd
        val content = interstitial.adContent as ScreenAdContent
        runUntil { interstitial.impression != null || content.loadError != null }
        return if (interstitial.impression != null) null else content.loadError?.message ?: "no answer"
    }

    /** The interstitial's loads of the settings' unit (not the SDK's own "Main" dispatch, which waits for the init). */
    private fun loads() = ShadowLog.getLogsForTag("CAS.AI").count { it.msg.startsWith("Interstitial: Load Ad [") && !it.msg.startsWith("Interstitial: Load Ad [Main;") }

    @Test
    fun aWonBidLoadsUnderItsNetworkAtItsPrice() {
        serveInterstitialUnit("{\"net\": 9, \"label\": \"FacebookBid\", \"params\": {\"endpoint\": \"\${BASE}/bid\", \"inter_id\": \"fb\"}}")
        assertEquals(null, interstitialAnswer())
        // The SDK's thread reports the load.
        runUntil { ShadowLog.getLogsForTag("CAS.AI").any { it.msg.startsWith("CAS: Event 2:") } }
        val loaded = ShadowLog.getLogsForTag("CAS.AI").map { it.msg }.first { it.startsWith("CAS: Event 2:") }
        assertTrue(loaded, loaded.contains("\"network\":9") && loaded.contains("\"cpm\":5.0"))
        // The log names the ad's network.
        assertTrue(ShadowLog.getLogsForTag("CAS.AI").any { it.msg.startsWith("Interstitial: Facebook: Content loaded \$5 ") })
    }

    @Test
    fun aUnitThatCannotLoadEndsTheLoadWithAnError() {
        // No unit id, a format the network does not load, a placement the network refuses: the Core
        // unit leaves the queue and the mediation has no other. A won bid of a format the network
        // does not load: the unit sits out its penalty.
        val noUnits = "No Interstitial units in the mediation settings"
        for ((unit, answer) in listOf("{\"net\": 5, \"label\": \"CoreAppLovin\", \"params\": {\"inter_id\": \"\"}}" to noUnits,
                "{\"net\": 15, \"label\": \"CoreYandex\", \"params\": {\"inter_id\": \"R-M-1\"}}" to noUnits,
                "{\"net\": 5, \"label\": \"CoreAppLovin\", \"params\": {\"inter_id\": \"short\"}}" to noUnits,
                "{\"net\": 15, \"label\": \"YandexBid\", \"params\": {\"endpoint\": \"\${BASE}/bid\", \"inter_id\": \"R-M-1\"}}" to "Adapter loader exception")) {
            serveInterstitialUnit(unit)
            assertEquals(unit, answer, interstitialAnswer())
            assertTrue(unit, loads() <= 1)
            stop()
            ShadowLog.clear()
            serveWithAdsOn()
        }
    }

    @Test
    fun settingsThatDoNotReadFailTheInitAndTheAppGoesOn() {
        for ((settings, error) in listOf("{\"units\": [{\"label\": \"CoreAppLovin\"}]}" to "Settings not valid: No value for net",
                "{\"units\": [" to "Settings not valid: ")) {
            File(root, "ads/settings.json").writeText(settings)
            val activity = load()
            assertTrue(AdapterRegistry.findAdapter(app.packageName)!!.config.lastError!!.message.startsWith(error))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
            assertEquals("pzuotxPpPpzuotx", route(activity))
            stop()
            serveWithAdsOn()
        }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun consentFormOfTheAppsPathWritesTheIabAnswer() {
        noAppOpenUnit()
        load()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("IABTCF_gdprApplies", 0))
    }

    /** The interstitial's show lines of the SDK log. */
    private fun shows() = ShadowLog.getLogsForTag("CAS.AI").map { it.msg }.filter { it.startsWith("Interstitial") }
        .mapNotNull { Regex("(Shown|Closed|Show Failed: .*)").find(it)?.value?.removeSuffix(" ")?.substringBefore(" creative") }
}
