package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KidozAdapterTest {

    private val kit = AdapterTestKit(unit(22, "CoreKidoz", "appid" to "publisher", "token" to "secret", "inter_id" to "inter", "reward_id" to "reward", "banner_id" to "banner"))

    @After
    fun close() = kit.close()

    @Test
    fun loadsAndShowsThroughTheManager() {
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "impression"), kit.banner())
    }
}
