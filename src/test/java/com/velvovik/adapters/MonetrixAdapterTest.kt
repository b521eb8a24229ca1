package com.velvovik.adapters

import com.monetrix.adsdk.Monetrix
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonetrixAdapterTest {

    private val kit = AdapterTestKit(26)

    @After
    fun close() = kit.close()

    @Test
    fun initsWithTheChildFlagThenLoadsAndShowsEachFormat() {
        assertTrue(kit.adapter is MonetrixAdapter)
        ServiceLocator.consentManager.taggedAudience = 1
        assertEquals(2, kit.init("monetrix-app").state)
        assertEquals(true, Monetrix.directToChild)
        ServiceLocator.consentManager.taggedAudience = 0

        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter").ad))
        assertEquals(listOf("shown", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "reward").ad))
        assertEquals(listOf("shown"), kit.showBanner(kit.load(AdFormat.BANNER, "banner").ad))
    }

    @Test
    fun noFillIsTheSdkNoFillError() {
        kit.init("monetrix-app")
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "nofill-inter").error?.code)
    }
}
