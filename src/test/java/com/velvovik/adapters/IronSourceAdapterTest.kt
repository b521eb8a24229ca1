/*
 * Tests the adapter for network id 14 in two modes, chosen by the unit name. In one, core units
 * load and show through LevelPlay. In the other, won bids show through the ads API and send a bill
 * notice to the test server. A failed core rewarded load must also remove its entry from
 * IronSourceAdapters.adapters.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import com.velvovik.adapters.ironsource.core.IronSourceAdapters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IronSourceAdapterTest {

    private lateinit var kit: AdapterTestKit

    @After
    fun close() = kit.close()

    @Test
    fun coreUnitsLoadAndShowThroughLevelPlay() {
        kit = AdapterTestKit(unit(14, "CoreIronSource", "appid" to "is-app", "inter_id" to "inter", "reward_id" to "reward", "banner_id" to "banner"))
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "impression"), kit.banner())
    }

    @Test
    fun aCoreRewardedLoadThatFailsDropsItsCoreAdapter() {
        kit = AdapterTestKit(unit(14, "CoreIronSource", "appid" to "is-app", "reward_id" to "nofill-reward"))
        // The rewarded ad then tries an interstitial, which has no unit here.
        assertTrue(kit.rewarded()[0].startsWith("failed"))
        // The map is keyed by placement id; a failed load must not leave its core adapter behind
        // for a later request.
        assertFalse(IronSourceAdapters.adapters.containsKey("nofill-reward"))
    }

    @Test
    fun wonBidsShowThroughTheAdsApiAndSendTheirBillNotice() {
        // The banner placement malformed is set here for the failure asserted at the end of this
        // test.
        kit = AdapterTestKit(unit(14, "IronSourceBid", "appid" to "is-app", "inter_id" to "inter", "reward_id" to "reward", "banner_id" to "malformed"))
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        // The test waits with runUntil until the server has recorded a path starting with
        // /notice/bill, and asserts that the wait succeeded.
        assertTrue(kit.runUntil { kit.server.notices.any { it.startsWith("/notice/bill") } })
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        // The server answers this placement with a body that is not a bid.
        assertEquals(listOf("failed 0"), kit.banner())
    }
}
