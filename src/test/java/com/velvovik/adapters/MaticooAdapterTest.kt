package com.velvovik.adapters

import com.velvovik.adapters.maticoo.MaticooNativeAd
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaticooAdapterTest {

    private val kit = AdapterTestKit(27)

    @After
    fun close() = kit.close()

    private val appKey = "k".repeat(64)

    @Test
    fun initsThenLoadsAndShowsEachFormatAndGivesABidToken() {
        assertTrue(kit.adapter is MaticooAdapter)
        ServiceLocator.consentManager.taggedAudience = 0
        assertEquals(2, kit.init(appKey).state)

        assertEquals(listOf("impression", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "101").ad))
        assertEquals(listOf("impression", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "102").ad))
        assertEquals(listOf("impression", "closed"), kit.show(kit.load(AdFormat.APP_OPEN, "103").ad))
        assertEquals(listOf("impression"), kit.showBanner(kit.load(AdFormat.BANNER, "104").ad))
        val native = kit.load(AdFormat.NATIVE, "105", request = NativeAdRequest(AdFormat.NATIVE, "test")).ad
        assertEquals("Maticoo 105", (native as MaticooNativeAd).headline)

        assertTrue((kit.signals(AdFormat.INTERSTITIAL, "101") as String).startsWith("mtc:101:"))
        assertEquals(10, (kit.signals(AdFormat.INTERSTITIAL, "unit-a") as ads.AdError2).code)
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "nofill").error?.code)
    }

    @Test
    fun initNeedsA64CharKeyAndNoCoppa() {
        ServiceLocator.consentManager.taggedAudience = 0
        assertEquals(10, kit.init("short-key").lastError?.code)
        ServiceLocator.consentManager.taggedAudience = 1
        assertEquals(2, kit.init(appKey).lastError?.code)
        ServiceLocator.consentManager.taggedAudience = 0
    }
}
