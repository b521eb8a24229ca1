package com.velvovik.internal.content

import android.app.Activity
import android.os.Looper
import com.velvovik.adapters.AppLovinAdapter
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.BillingOverrideCallback
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import manager.AdManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app's manager for a CAS id whose mediation settings name one AppLovin ("Core") unit with
 * the given placements per format key (inter_id, reward_id, banner_id, native_id); the AppLovin
 * stand-in loads any placement except "fail…" ones.
 */
class FormatsKit(vararg placements: Pair<String, String>) {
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
        val main = AdapterRegistry.getAdapter(casId)
        main.manager = manager
        val unit = MediationUnit(MediationConstants.fromId(5), "CoreAppLovin", 0)
        for ((key, id) in placements) unit.setParameter(id, key)
        main.state.settings.units.add(unit)
        for (i in 0 until 7) main.state.settings.priorities[i] = floatArrayOf(1f)
        main.initAds(main.config)
        val applovin = MediationConstants.fromId(5)
        (applovin.createAdapter(true) as AppLovinAdapter).placementIds.addAll(placements.map { it.second })
        applovin.config.appId = "k".repeat(86)
        applovin.config.initAdsNow()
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
