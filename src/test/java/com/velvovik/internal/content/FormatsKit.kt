package com.velvovik.internal.content

import android.app.Activity
import android.os.Looper
import com.velvovik.adapters.AdapterTestKit
import com.velvovik.adapters.AdapterTestKit.Companion.unit
import com.velvovik.adapters.AppLovinAdapter
import com.velvovik.internal.mediation.BillingOverrideCallback
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.services.ServiceLocator
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf

/**
 * The app's manager over served mediation settings (AdapterTestKit) whose one AppLovin ("Core")
 * unit has the given placements per format key (inter_id, reward_id, banner_id, native_id); the
 * AppLovin stand-in loads any placement except "fail…" ones.
 */
class FormatsKit(vararg extra: Pair<String, String>) {
    // The manager's interstitial loads on its own once the settings are in.
    private val placements = mapOf("inter_id" to "interstitl@2.500") + extra
    private val kit = run {
        ServiceLocator.consentManager.taggedAudience = 0
        // AppLovin takes its placements from the settings when it starts, once a process: an earlier test may have started it.
        (MediationConstants.fromId(5).createAdapter(true) as AppLovinAdapter).placementIds.addAll(placements.values)
        AdapterTestKit(unit(5, "CoreAppLovin", *placements.toList().toTypedArray()), settings = JSONObject().put("sdk_key", "k".repeat(86)))
    }
    val activity: Activity get() = kit.activity
    val manager: BillingOverrideCallback get() = kit.manager

    /** Runs main-thread work until the condition holds; loads hop to the SDK's worker thread. */
    fun runUntil(condition: () -> Boolean): Boolean = kit.runUntil(condition)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun close() = kit.close()
}
