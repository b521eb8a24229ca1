package com.velvovik.adapters

import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IronSourceAdapterTest {

    private val kit = AdapterTestKit(14)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsAndShowsDemandOnlyInstances() {
        assertTrue(kit.adapter is IronSourceAdapter)
        assertEquals(2, kit.init("is-app").state)

        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter").ad))
        assertEquals(listOf("shown", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "reward").ad))
        assertEquals(listOf("shown"), kit.showBanner(kit.load(AdFormat.BANNER, "banner").ad))
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "nofill").error?.code)
    }

    @Test
    fun loadsBidsThroughTheAdsApiAndGivesBiddingData() {
        kit.init("is-app")
        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter", bid = "adm").ad))
        assertEquals(listOf("shown", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "reward", bid = "adm").ad))
        assertEquals(listOf("shown"), kit.showBanner(kit.load(AdFormat.BANNER, "banner", bid = "adm").ad))
        assertEquals("is:" + kit.activity.packageName, kit.signals(AdFormat.BANNER, "banner"))
        assertEquals(3, kit.load(AdFormat.REWARDED, "reward", bid = "nofill").error?.code)
    }
}
