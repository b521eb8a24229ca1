/*
 * Runs the adapter for network id 15 through the manager. The rewarded placement loads, shows and
 * rewards, and the native placement nofill fails as no fill.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YandexAdapterTest {

    private val kit = AdapterTestKit(unit(15, "CoreYandex", "appid" to "yango", "reward_id" to "R-M-1", "native_id" to "nofill"))

    @After
    fun close() = kit.close()

    @Test
    fun loadsShowsAndFailsThroughTheManager() {
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("failed 3"), kit.native())
    }
}
