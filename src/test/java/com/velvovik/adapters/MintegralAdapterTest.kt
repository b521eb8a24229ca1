/*
 * Runs the adapter for network id 23 through the manager with an app id, an app key and three
 * placements. Interstitial and app open load, show and close, and the nofill banner ends in the
 * no-fill failure.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MintegralAdapterTest {

    private val kit = AdapterTestKit(unit(23, "CoreMintegral", "appid" to "mb-app", "app_key" to "key", "inter_id" to "inter", "appopen_id" to "open", "banner_id" to "nofill"))

    @After
    fun close() = kit.close()

    @Test
    fun loadsShowsAndFailsThroughTheManager() {
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "closed"), kit.appOpen())
        assertEquals(listOf("failed 3"), kit.banner())
    }
}
