package com.velvovik.adapters

import com.velvovik.adapters.inmobi.InMobiNativeAd
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InMobiAdapterTest {

    private val kit = AdapterTestKit(10)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsAndShowsEachFormatAndGivesAToken() {
        assertTrue(kit.adapter is InMobiAdapter)
        assertEquals(2, kit.init("account").state)

        val interstitial = kit.load(AdFormat.INTERSTITIAL, "101").ad
        assertEquals(2, interstitial?.revenuePrecision)
        assertEquals(listOf("shown", "impression", "closed"), kit.show(interstitial))
        assertEquals(listOf("shown", "impression", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "1001").ad))
        assertEquals(listOf("shown", "impression"), kit.showBanner(kit.load(AdFormat.BANNER, "102").ad))
        val native = kit.load(AdFormat.NATIVE, "103", request = NativeAdRequest(AdFormat.NATIVE, "test")).ad
        assertEquals("InMobi 103", (native as InMobiNativeAd).headline)
        assertEquals("inmobi:c_casai", kit.signals(AdFormat.BANNER, "102"))
    }

    @Test
    fun loadsBidMarkupAndMapsFailures() {
        kit.init("account")
        val bid = kit.load(AdFormat.INTERSTITIAL, "104", bid = "<adm>").ad
        assertEquals("im-104", bid?.creativeId)
        assertEquals(listOf("shown", "impression", "closed"), kit.show(bid))

        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "0").error?.code)
        assertEquals(3, kit.load(AdFormat.BANNER, "105", bid = "nofill").error?.code)
        assertEquals(10, kit.load(AdFormat.INTERSTITIAL, "unit-a").error?.code)
    }
}
