/*
 * Runs the adapter for network id 17 through the manager. The interstitial and rewarded placements
 * load and show, and the banner placement nofill-banner fails as no fill. JUnit builds a new
 * instance, and so a new kit, for each test.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonetrixAdapterTest {

    private val kit = AdapterTestKit(unit(17, "CoreMonetrix", "appid" to "monetrix-app", "inter_id" to "inter", "reward_id" to "reward", "banner_id" to "nofill-banner"))

    @After
    fun close() = kit.close()

    @Test
    fun loadsShowsAndFailsThroughTheManager() {
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        // The settings' unit id is the placement: this one gets no fill.
        assertEquals(listOf("failed 3"), kit.banner())
    }
}
