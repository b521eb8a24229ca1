/*
 * Loads and shows the app manager's rewarded ad through the shared kit. It checks the order of the
 * callbacks, the recorded impression with its revenue, and the fallback to an interstitial when
 * the rewarded placement gets no fill. The teardown closes the kit and clears the load delay that
 * a closed ad sets.
 */
package com.velvovik.internal.content.screen

import adapi.ScreenAdListener
import ads.AdShowListener
import com.velvovik.internal.content.FormatsKit
import com.velvovik.internal.content.LoadedAdContent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardedScreenAdTest {

    /** A closed ad pauses loads for 10 s; other tests start without it. */
    private var kit: FormatsKit? = null

    @After
    fun resume() {
        kit?.close()
        // Zero lets the next load go through at once.
        ServiceLocator.loadDelay.nextAllowedTime = 0L
    }

    /** Loads the manager's rewarded ad, shows it and returns what the app heard. */
    private fun loadAndShow(kit: FormatsKit, rewarded: RewardedScreenAd): List<String> {
        // Collects callbacks from both the load listener and the show listener, in the order they
        // arrive.
        val events = ArrayList<String>()
        // The manager's interstitial, loading on its own, tells the same listeners: it loads first.
        kit.runUntil { (kit.manager.screenAd as FullScreenAd).currentAd2 != null }
        // Added only after the interstitial has loaded, so that load's event is not recorded here.
        rewarded.listeners!!.add(object : ScreenAdListener {
            override fun onAdLoaded() { events.add("loaded") }
            override fun onAdEvent() { events.add("failed") }
        })
        rewarded.requestLoad(0, null)
        // Waits for the first outcome, loaded or failed, before setting up the show.
        kit.runUntil { events.isNotEmpty() }
        (rewarded.adContent as ScreenAdContent).shownAd = object : AdShowListener {
            override fun onShown(ad: LoadedAdContent) { events.add("shown") }
            override fun onComplete() { events.add("reward") }
            override fun onClosed() { events.add("closed") }
        }
        rewarded.showAd(kit.activity, false)
        // Closed is the last event expected, so waiting for it covers the whole show.
        kit.runUntil { "closed" in events }
        return events
    }

    @Test
    fun rewardedLoadsThroughTheManagerAndRewardsOnClose() {
        val kit = FormatsKit("reward_id" to "rewardedAd@1.000").also { this.kit = it }
        val rewarded = kit.manager.billingClient as RewardedScreenAd
        // Read before loading, because these counters are process-wide and earlier tests may have
        // raised them.
        val count = ServiceLocator.impressionCount
        val revenue = ServiceLocator.impressionRevenue
        assertEquals(listOf("loaded", "shown", "reward", "closed"), loadAndShow(kit, rewarded))
        assertEquals(1.0, rewarded.impression!!.costPerMille, 1e-9)
        // The impression is counted with its revenue (thousandths of the CPM).
        assertEquals(count + 1, ServiceLocator.impressionCount)
        assertEquals(revenue + 1000, ServiceLocator.impressionRevenue)
    }

    @Test
    fun noRewardedFillFallsBackToAnInterstitialThatStillRewards() {
        // Under the kit's setup, a placement beginning with "fail" does not load, so the rewarded
        // unit gets no fill.
        val kit = FormatsKit("reward_id" to "failRewarded0001").also { this.kit = it }
        val rewarded = kit.manager.billingClient as RewardedScreenAd
        assertEquals(listOf("loaded", "shown", "reward", "closed"), loadAndShow(kit, rewarded))
        // The ad that was shown came from the interstitial format.
        assertEquals(AdFormat.INTERSTITIAL.value, rewarded.formatState)
        // The interstitial's CPM of 2.5, not a rewarded one.
        assertEquals(2.5, rewarded.impression!!.costPerMille, 1e-9)
    }
}
