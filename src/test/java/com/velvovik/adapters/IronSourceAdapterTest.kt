package com.velvovik.adapters

import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.banner.BannerAdConfig
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.mediation.MediationUnit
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

    /** A request of a "Core" unit: loaded through LevelPlay mediation. */
    private fun <T : AdContentRequest> core(request: T) = request.apply { mediationAdapter = MediationUnit(kit.network, "CoreIS", 0) }

    @Test
    fun loadsCoreUnitsThroughLevelPlay() {
        kit.init("is-app")
        val interstitial = core(ScreenAdContent(AdFormat.INTERSTITIAL, "test"))
        assertEquals(listOf("shown", "impression", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter", request = interstitial).ad))
        val rewarded = core(ScreenAdContent(AdFormat.REWARDED, "test"))
        assertEquals(listOf("shown", "impression", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "reward", request = rewarded).ad))
        val banner = core(BannerAdConfig(AdFormat.BANNER, "test"))
        assertEquals(listOf("impression"), kit.showBanner(kit.load(AdFormat.BANNER, "banner", request = banner).ad))
        val failed = core(ScreenAdContent(AdFormat.INTERSTITIAL, "test"))
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "nofill", request = failed).error?.code)
    }
}
