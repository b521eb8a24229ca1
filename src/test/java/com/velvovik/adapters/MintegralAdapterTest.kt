package com.velvovik.adapters

import com.velvovik.adapters.mintegral.MintegralBid
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralAdapterTest {

    private val kit = AdapterTestKit(23)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsAndShowsEachFormatAndBids() {
        assertTrue(kit.adapter is MintegralAdapter)
        assertEquals(10, kit.init("mb-app").lastError?.code)
        assertEquals(2, kit.init("mb-app", "app_key" to "key").state)

        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter").ad))
        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter", bid = "token").ad))
        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.APP_OPEN, "open").ad))
        assertEquals(listOf("impression"), kit.showBanner(kit.load(AdFormat.BANNER, "banner").ad))

        val bid = kit.load(AdFormat.INTERSTITIAL, "inter", request = BidRequest(AdFormat.INTERSTITIAL, "test")).ad
        assertEquals("mbtoken-inter", (bid as MintegralBid).bidMarkup)
        assertEquals("mbuid:" + kit.activity.packageName, kit.signals(AdFormat.INTERSTITIAL, "inter"))
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "nofill").error?.code)
    }
}
