package com.velvovik.adapters

import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FacebookAdapterTest {

    private val kit = AdapterTestKit(9)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsAndShowsAndMapsLoadErrors() {
        assertTrue(kit.adapter is FacebookAdapter)
        assertEquals(2, kit.init("fb-app").state)

        assertEquals(listOf("shown", "impression", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "1_1").ad))
        assertEquals(listOf("impression", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "1_2").ad))
        assertEquals(listOf("impression"), kit.showBanner(kit.load(AdFormat.BANNER, "1_3").ad))
        assertTrue(kit.load(AdFormat.NATIVE, "1_4", request = NativeAdRequest(AdFormat.NATIVE, "test")).ad is MediationNativeAd)

        // Audience Network's 1000 (network error) is the SDK's code 2; 1001 is no fill.
        assertEquals(2, kit.load(AdFormat.INTERSTITIAL, "fail:1000").error?.code)
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "fail:1001").error?.code)
    }
}
