package com.velvovik.adapters

import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YsoNetworkAdapterTest {

    private val kit = AdapterTestKit(25)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsAndShowsBidAdsAndGivesItsSignal() {
        assertTrue(kit.adapter is YsoNetworkAdapter)
        assertEquals(2, kit.init("yso").state)

        val interstitial = kit.load(AdFormat.INTERSTITIAL, "inter", bid = "adm")
        assertEquals(listOf("impression", "closed"), kit.show(interstitial.ad))
        val rewarded = kit.load(AdFormat.REWARDED, "reward", bid = "adm")
        assertEquals(listOf("impression", "reward", "closed"), kit.show(rewarded.ad))
        val banner = kit.load(AdFormat.BANNER, "banner", bid = "adm")
        assertTrue(banner.ad is com.velvovik.adapters.ysonetwork.YsoBannerAd)
        kit.showBanner(banner.ad)
        assertEquals("yso:" + kit.activity.packageName, kit.signals(AdFormat.BANNER, "banner"))
    }

    @Test
    fun loadsWithoutBidOrWithNoFillFail() {
        kit.init("yso")
        assertEquals(0, kit.load(AdFormat.INTERSTITIAL, "inter").error?.code)
        assertEquals(3, kit.load(AdFormat.REWARDED, "reward", bid = "nofill").error?.code)
    }
}
