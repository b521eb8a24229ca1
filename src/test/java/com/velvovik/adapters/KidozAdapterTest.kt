/*
 * Checks the adapter for network id 22 through the manager. With a publisher id, token and three
 * placements, each format loads and shows. Without the token, the interstitial still answers the
 * app, with the no-fill failure.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KidozAdapterTest {

    private lateinit var kit: AdapterTestKit

    @After
    fun close() = kit.close()

    @Test
    fun loadsAndShowsThroughTheManager() {
        kit = AdapterTestKit(unit(22, "CoreKidoz", "appid" to "publisher", "token" to "secret", "inter_id" to "inter", "reward_id" to "reward", "banner_id" to "banner"))
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "impression"), kit.banner())
    }

    @Test
    fun aUnitWithoutItsTokenFailsWithAnAnswer() {
        // The token key is absent here; the test expects a failure that reaches the app rather
        // than no callback at all.
        kit = AdapterTestKit(unit(22, "CoreKidoz", "appid" to "publisher", "inter_id" to "inter"))
        assertEquals(listOf("failed 3"), kit.interstitial())
    }
}
