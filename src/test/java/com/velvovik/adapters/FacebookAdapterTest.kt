/*
 * Checks that the adapter for network id 9 carries each ad format through the mediation manager,
 * and that a failing placement reaches the app as an error. Each test builds its own kit from an
 * app id and placement ids, and the After method closes it.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacebookAdapterTest {

    private lateinit var kit: AdapterTestKit

    /**
     * kit is lateinit, so close() would throw if a test ended before assigning it; both tests
     * assign it on their first line.
     */
    @After
    fun close() = kit.close()

    @Test
    fun loadsAndShowsThroughTheManager() {
        kit = AdapterTestKit(unit(9, "CoreFacebook", "appid" to "fb-app", "inter_id" to "1_1", "reward_id" to "1_2", "banner_id" to "1_3", "native_id" to "1_4"))
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "impression"), kit.banner())
        assertEquals(listOf("loaded", "impression"), kit.native())
    }

    @Test
    fun noFillReachesTheApp() {
        kit = AdapterTestKit(unit(9, "CoreFacebook", "appid" to "fb-app", "inter_id" to "fail:1001"))
        // Only the interstitial placement is set, so only that format is asked for, and it is
        // expected to end in the no-fill answer.
        assertEquals(listOf("failed 3"), kit.interstitial())
    }
}
