package com.velvovik.adapters

import com.velvovik.adapters.AdapterTestKit.Companion.unit
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLovinAdapterTest {

    private val placements = arrayOf("inter_id" to "interstitl@2.500", "reward_id" to "rewardedAd@1.000",
        "banner_id" to "banner0001@0.400", "appopen_id" to "fail:-1009______", "native_id" to "nativeUnit000001")

    init {
        // AppLovin takes its placements from the settings when it starts, once a process: an earlier test may have started it.
        (MediationConstants.fromId(5).createAdapter(true) as AppLovinAdapter).placementIds.addAll(placements.map { it.second })
    }

    private val kit = AdapterTestKit(unit(5, "CoreAppLovin", *placements),
        settings = JSONObject().put("sdk_key", "k".repeat(86)))

    @After
    fun close() = kit.close()

    @Test
    fun loadsShowsAndFailsThroughTheManager() {
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        assertEquals(listOf("loaded", "impression"), kit.banner())
        assertEquals(listOf("loaded", "impression"), kit.native())
        // The unit fails (MAX -1009, no connection) and the settings hold no other: no fill.
        assertEquals(listOf("failed 3"), kit.appOpen())
    }

    @Test
    fun twoNativeLoadsOfOnePlacementAtOnceEachGetAnAd() {
        val answered = ArrayList<MediationAdRequest>()
        val loads = object : AdEventListener {
            override val logTag get() = "Test"
            override fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) { answered += request }
            override fun onAdLoaded2Failed(request: MediationAdRequest, error: ads.AdError2) { answered += request }
        }
        // The adapter keeps the placement's native loader and hands it the second request too.
        val requests = List(2) { kit.loadNative(loads) }
        kit.runUntil { answered.size == 2 }
        assertEquals(requests.toSet(), answered.toSet())
    }
}
