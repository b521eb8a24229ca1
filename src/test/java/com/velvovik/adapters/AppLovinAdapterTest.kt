package com.velvovik.adapters

import com.velvovik.internal.content.banner.BannerAdConfig
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLovinAdapterTest {

    private val kit = AdapterTestKit(5)

    @After
    fun close() = kit.close()

    private val sdkKey = "k".repeat(86)

    /** A request from a "Core" unit, whose placement ids the adapter checks. */
    private fun core(format: AdFormat) = MediationUnit(MediationConstants.fromId(5), "Core", 0).let { unit ->
        (if (format == AdFormat.NATIVE) NativeAdRequest(format, "test")
        else if (format.isFullscreen) ScreenAdContent(format, "test") else BannerAdConfig(format, "test"))
            .also { it.mediationAdapter = unit }
    }

    @Test
    fun initsThenLoadsAndShowsMaxAdsWithTheirRevenue() {
        val adapter = kit.adapter as AppLovinAdapter
        ServiceLocator.consentManager.taggedAudience = 0
        assertEquals(10, kit.init("short").lastError?.code)
        assertEquals(2, kit.init(sdkKey).state)
        adapter.placementIds.addAll(listOf("interstitl@2.500", "rewardedAd@1.000", "banner0001@0.400", "fail:-1009______", "nativeUnit000001"))

        val interstitial = kit.load(AdFormat.INTERSTITIAL, "interstitl@2.500", request = core(AdFormat.INTERSTITIAL)).ad!!
        assertEquals(listOf("shown", "impression", "closed"), kit.show(interstitial))
        assertEquals(2.5, interstitial.costPerMille, 1e-9)
        assertEquals(1, interstitial.revenuePrecision)
        assertEquals(5, interstitial.sourceId)

        val rewarded = kit.load(AdFormat.REWARDED, "rewardedAd@1.000", request = core(AdFormat.REWARDED)).ad
        assertEquals(listOf("shown", "impression", "reward", "closed"), kit.show(rewarded))
        val banner = kit.load(AdFormat.BANNER, "banner0001@0.400", request = core(AdFormat.BANNER)).ad!!
        assertEquals(listOf("impression"), kit.showBanner(banner))
        assertEquals(0.4, banner.costPerMille, 1e-9)

        assertTrue(kit.load(AdFormat.NATIVE, "nativeUnit000001", request = core(AdFormat.NATIVE)).ad is MediationNativeAd)

        // MAX -1009 (no connection) reaches the SDK as its code 2; an unlisted placement fails with 10.
        assertEquals(2, kit.load(AdFormat.INTERSTITIAL, "fail:-1009______", request = core(AdFormat.INTERSTITIAL)).error?.code)
        assertEquals(10, kit.load(AdFormat.INTERSTITIAL, "notConfigured123", request = core(AdFormat.INTERSTITIAL)).error?.code)
    }

    @Test
    fun bidsLoadThroughTheAdServiceAndFailWithTheSdkCode() {
        ServiceLocator.consentManager.taggedAudience = 0
        assertEquals(2, kit.init(sdkKey).state)
        val ad = kit.load(AdFormat.INTERSTITIAL, "unit", bid = "token-1").ad
        assertTrue(ad is com.velvovik.adapters.applovin.demand.AppLovinDemandFullscreenAdapter)
        assertEquals(listOf("shown", "closed"), kit.show(ad))
        assertEquals(listOf("shown", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "unit", bid = "token-2").ad))
        assertEquals(listOf("shown"), kit.showBanner(kit.load(AdFormat.BANNER, "unit", bid = "token-3").ad))
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "unit", bid = "fail").error?.code)
    }
}
