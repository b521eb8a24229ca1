/*
 * Runs the adapter for network id 24 through the manager with one kit per test instance.
 * Interstitial, rewarded, app open and native placements load and show. The banner placement
 * nofill ends in the no-fill failure that reaches the app.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PangleAdapterTest {

    private val kit = AdapterTestKit(unit(24, "CorePangle", "appid" to "pangle-app", "inter_id" to "inter", "reward_id" to "reward",
        "appopen_id" to "open", "banner_id" to "nofill", "native_id" to "native"))

    @After
    fun close() = kit.close()

    @Test
    fun loadsShowsAndFailsThroughTheManager() {
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "shown", "closed"), kit.appOpen())
        assertEquals(listOf("loaded", "impression"), kit.native())
        assertEquals(listOf("failed 3"), kit.banner())
    }
}
