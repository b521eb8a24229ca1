/*
 * Runs the adapter for network id 27 through the manager. Four placements load and show, and the
 * banner placement nofill reaches the app as the no-fill failure.
 */
package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaticooAdapterTest {

    /**
     * JUnit makes a new test instance for each test method, so this field kit is fresh each time
     * and is closed by the After method.
     */
    private val kit = AdapterTestKit(unit(27, "CoreMaticoo", "appid" to "k".repeat(64), "inter_id" to "101", "reward_id" to "102",
        "appopen_id" to "103", "banner_id" to "nofill", "native_id" to "105"))

    @After
    fun close() = kit.close()

    @Test
    fun loadsShowsAndFailsThroughTheManager() {
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "shown", "closed"), kit.appOpen())
        assertEquals(listOf("loaded", "impression"), kit.native())
        assertEquals(listOf("failed 3"), kit.banner())
    }
}
