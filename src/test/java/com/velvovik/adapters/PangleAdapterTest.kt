package com.velvovik.adapters

import com.bytedance.sdk.openadsdk.api.PangleAd
import com.velvovik.adapters.pangle.PangleAdBase
import com.velvovik.adapters.pangle.PangleNativeAd
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PangleAdapterTest {

    private val kit = AdapterTestKit(24)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsAndShowsEachFormatBidsAndGivesAToken() {
        assertTrue(kit.adapter is PangleAdapter)
        assertEquals(2, kit.init("pangle-app").state)

        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter").ad))
        assertEquals(listOf("shown", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "reward", bid = "adm").ad))
        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.APP_OPEN, "open").ad))
        assertEquals(listOf("shown"), kit.showBanner(kit.load(AdFormat.BANNER, "banner").ad))
        val native = kit.load(AdFormat.NATIVE, "native", request = NativeAdRequest(AdFormat.NATIVE, "test")).ad
        assertEquals("Pangle native", (native as PangleNativeAd).headline)

        // A client bid holds the ad until it wins.
        val bid = kit.load(AdFormat.INTERSTITIAL, "inter", request = BidRequest(AdFormat.INTERSTITIAL, "test")).ad
        assertEquals(1.0, (bid as PangleAdBase<*>).costPerMille, 0.0)
        assertTrue(bid.ad is PangleAd)

        assertEquals("pag:inter:" + kit.activity.packageName, kit.signals(AdFormat.INTERSTITIAL, "inter"))
        assertEquals(3, kit.load(AdFormat.REWARDED, "nofill").error?.code)
    }
}
