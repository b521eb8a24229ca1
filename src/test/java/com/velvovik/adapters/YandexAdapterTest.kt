package com.velvovik.adapters

import com.velvovik.adapters.yango.YangoNativeAd
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YandexAdapterTest {

    private val kit = AdapterTestKit(15)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsRewardedAndNativeAdsAndGivesABidderToken() {
        assertTrue(kit.adapter is YandexAdapter)
        assertEquals(2, kit.init("yango").state)

        val rewarded = kit.load(AdFormat.REWARDED, "R-M-1", bid = "adm").ad
        assertEquals("ya-R-M-1", rewarded?.creativeId)
        assertEquals(listOf("shown", "impression", "reward", "closed"), kit.show(rewarded))
        val native = kit.load(AdFormat.NATIVE, "R-M-2", request = NativeAdRequest(AdFormat.NATIVE, "test")).ad
        assertEquals("Yango R-M-2", (native as YangoNativeAd).headline)

        assertEquals("yandex:" + kit.activity.packageName, kit.signals(AdFormat.REWARDED, "R-M-1"))
        assertEquals(3, kit.load(AdFormat.REWARDED, "nofill").error?.code)
    }
}
