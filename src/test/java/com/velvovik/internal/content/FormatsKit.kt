package com.velvovik.internal.content

import android.app.Activity
import android.os.Looper
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.adapters.AppLovinAdapter
import com.velvovik.internal.mediation.BillingOverrideCallback
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.services.ServiceLocator
import manager.AdManager
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's manager for a CAS id whose mediation settings name one AppLovin ("Core") unit with
 * the given placements per format key (inter_id, reward_id, banner_id, native_id); the AppLovin
 * stand-in loads any placement except "fail…" ones.
 */
class FormatsKit(vararg extra: Pair<String, String>) {
    // The manager's interstitial loads on its own once the settings are in.
    private val placements = mapOf("inter_id" to "interstitl@2.500") + extra
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val manager: BillingOverrideCallback
    init {
        ServiceLocator.initContext(activity)
        ServiceLocator.consentManager.taggedAudience = 0
        val casId = "formats.test" + ++kits
        // The 10 s pause after a closed full-screen ad belongs to the previous test.
        ServiceLocator.loadDelay.nextAllowedTime = 0L
        manager = BillingOverrideCallback(casId, 1 or 2 or 4 or 8)
        AdManager.current = manager
        val unit = JSONObject().put("net", 5).put("label", "CoreAppLovin").put("params", JSONObject(placements))
        presetSettings(casId, JSONObject().put("sdk_key", "k".repeat(86)).put("units", JSONArray().put(unit))
            .put("priorities", JSONArray(List(7) { JSONArray().put(1) })))
        val main = AdapterRegistry.getAdapter(casId)
        main.manager = manager
        main.initAds(main.config)
        (MediationConstants.fromId(5).createAdapter(true) as AppLovinAdapter).placementIds.addAll(placements.values)
        idle()
    }

    /** Runs main-thread work until the condition holds; loads hop to the SDK's worker thread. */
    fun runUntil(condition: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return true
            Thread.sleep(5)
        }
        return false
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        private var kits = 0
    }
}

/** Mediation settings of the CAS id as the main adapter keeps them from the settings server. */
fun presetSettings(casId: String, json: JSONObject) {
    val suffix = TrackingHelper.encodeLengthKey(casId)
    ServiceLocator.getPreferences().edit().putString("adsremote$suffix", json.toString())
        .putLong("adsremotelasttime$suffix", System.currentTimeMillis()).commit()
}
