/*
 * Tests two failure paths of the interstitial screen ad. A load for an id with no mediation
 * settings fails once through the listeners and records a load error. A show with nothing loaded
 * reports its error to the show listener and leaves no ad on screen.
 */
package com.velvovik.internal.content.screen

import adapi.ScreenAdListener
import android.app.Activity
import android.os.Looper
import ads.AdShowListener
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.SharedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialScreenAdTest {

    /** Runs main-thread work until the condition holds; the loads hop to the SDK's worker thread. */
    private fun runUntil(condition: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        // Up to 200 rounds of idling plus a 10 ms sleep, about two seconds in all. The helper
        // returns without failing on a timeout, so the assertions after each wait are what report
        // it.
        repeat(200) {
            main.idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aLoadWithoutMediationSettingsFailsForTheListeners() {
        val app = RuntimeEnvironment.getApplication()
        // An id of its own: the app's id may hold state (settings, queued loads) from other tests.
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, "no-settings")
        var loaded = 0
        var failed = 0
        ad.listeners = SharedResult<ScreenAdListener>().apply {
            add(object : ScreenAdListener {
                override fun onAdLoaded() { loaded++ }
                // Counted as the failure in this test, apart from the loaded callback.
                override fun onAdEvent() { failed++ }
            })
        }
        ad.requestLoad(0, app)
        runUntil { failed > 0 }
        // Exactly one, so the failure reaches the listener only once.
        assertEquals(1, failed)
        assertEquals(0, loaded)
        // Without mediation settings (none served, or none giving interstitial units) the load fails.
        assertTrue((ad.adContent as ScreenAdContent).loadError != null)
        assertTrue(ServiceLocator.contextService.app === app)
    }

    @Test
    fun showWithoutALoadedAdTellsTheAppItIsNotReady() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.initContext(activity)
        // The package name serves as the unit id, and nothing has been loaded for it.
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, activity.packageName)
        val failures = ArrayList<String?>()
        (ad.adContent as ScreenAdContent).shownAd = object : AdShowListener {
            override fun onShowFailed(error: String?) { failures.add(error) }
        }
        ad.showAd(activity, false)
        runUntil { failures.isNotEmpty() }
        assertEquals(listOf("Ad are not ready"), failures)
        // A failed show leaves no screen ad registered.
        assertEquals(null, FullScreenAd.currentScreenAd)
    }
}
