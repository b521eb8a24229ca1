/*
 * Runs the bid adapter for network id 25 through the manager. Bids for interstitial, rewarded and
 * banner load and show, and a server body that is not a bid fails the banner load. No app id is
 * given to this unit.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YsoNetworkAdapterTest {

    private lateinit var kit: AdapterTestKit

    @After
    fun close() = kit.close()

    @Test
    fun bidsLoadAndShowThroughTheManager() {
        kit = AdapterTestKit(unit(25, "YsoNetworkBid", "inter_id" to "inter", "reward_id" to "reward", "banner_id" to "banner"))
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "impression"), kit.banner())
    }

    @Test
    fun aBodyThatIsNoBidFailsTheLoad() {
        // The server answers this placement with a body that is not a bid.
        kit = AdapterTestKit(unit(25, "YsoNetworkBid", "banner_id" to "malformed"))
        // This failure is failed 0, not the failed 3 that the no-fill tests expect, so a body that
        // is no bid reports a different code from no fill.
        assertEquals(listOf("failed 0"), kit.banner())
    }
}
