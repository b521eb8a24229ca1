/*
 * Runs the adapter for network id 0 end to end through the mediation manager, and checks that a
 * core interstitial request finds its custom-network bridge. The load tests build a kit per test
 * with an app id in the settings. The bridge test builds no kit at all, so close() first checks
 * whether kit was ever set.
 */
package com.velvovik.adapters

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.velvovik.adapters.AdapterTestKit.Companion.unit
import com.velvovik.adapters.google.InterstitialAdLoader
import com.velvovik.adapters.google.createAdRequest
import com.velvovik.adapters.google.core.CASBridge
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAdapterTest {

    private lateinit var kit: AdapterTestKit

    @After
    fun close() {
        // Reading an unset lateinit property throws, and the bridge test never assigns kit.
        if (::kit.isInitialized) kit.close()
    }

    private val appId = JSONObject().put("app_id", "ca-app-pub-1~2")

    @Test
    fun loadsAndShowsThroughTheManager() {
        kit = AdapterTestKit(unit(0, "CoreGoogle", "inter_id" to "ca-unit/1@2.0", "reward_id" to "ca-unit/2@1.0",
            "banner_id" to "ca-unit/3@0.5", "appopen_id" to "ca-unit/4@1.0"), settings = appId)
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertEquals(listOf("loaded", "shown", "reward", "closed"), kit.rewarded())
        // App open is expected to give the same loaded, shown, closed sequence as the
        // interstitial.
        assertEquals(listOf("loaded", "shown", "closed"), kit.appOpen())
        assertEquals(listOf("loaded", "impression"), kit.banner())
    }

    @Test
    fun noFillReachesTheApp() {
        // The single interstitial placement is named fail, and the app must see the no-fill answer
        // rather than no callback.
        kit = AdapterTestKit(unit(0, "CoreGoogle", "inter_id" to "fail"), settings = appId)
        assertEquals(listOf("failed 3"), kit.interstitial())
    }

    @Test
    fun aCoreRequestsBridgeIsFoundByTheCustomNetworkUnderItsToken() {
        val request = ScreenAdContent(AdFormat.INTERSTITIAL, "test")
        request.mediationAdapter = MediationUnit(MediationConstants.fromId(0), "Core", 0)
        val loader = InterstitialAdLoader()
        // The bridge's network extras come from the request that the content builds with this
        // loader; the !! fails the test if the request carries none.
        val extras = request.createAdRequest(loader).getNetworkExtrasBundle(CASBridge::class.java)!!
        val errors = ArrayList<String>()
        // The label parameter is read as the floor, so none gives the error asserted below, which
        // is reached only after the bridge is found.
        CASBridge.loadAd(
            MediationInterstitialAdConfiguration(extras, Bundle().apply { putString("label", "none") }),
            object : MediationAdLoadCallback<Any, Any> {
                override fun onSuccess(ad: Any): Any = ad
                override fun onFailure(error: AdError) { errors.add(error.message) }
            })
        // The bridge is found, so the load goes on to read the floor.
        assertEquals(listOf("Invalid floor: none"), errors)
        // The loader now holds a bridge, which ties the bridge found through the extras to this
        // loader.
        assertTrue(loader.getBridge() != null)
    }
}
