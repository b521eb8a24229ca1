package com.velvovik.adapters

import com.velvovik.sdk.AdFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KidozAdapterTest {

    private val kit = AdapterTestKit(22)

    @After
    fun close() = kit.close()

    @Test
    fun initsWithItsTokenThenLoadsAndShowsEachFormat() {
        assertTrue(kit.adapter is KidozAdapter)
        assertEquals(10, kit.init("publisher").lastError?.code)
        assertEquals(2, kit.init("publisher", "token" to "secret").state)

        assertEquals(listOf("shown", "impression", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter").ad))
        assertEquals(listOf("shown", "impression", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "reward").ad))
        assertEquals(listOf("impression"), kit.showBanner(kit.load(AdFormat.BANNER, "banner").ad))
    }
}
