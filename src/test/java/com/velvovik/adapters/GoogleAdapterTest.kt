package com.velvovik.adapters

import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.velvovik.adapters.google.InterstitialAdLoader
import com.velvovik.adapters.google.createAdRequest
import com.velvovik.adapters.google.core.CASBridge
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoogleAdapterTest {

    private val kit = AdapterTestKit(0)

    @After
    fun close() = kit.close()

    @Test
    fun initsThenLoadsAndShowsWithThePaidValueAndMapsLoadErrors() {
        assertTrue(kit.adapter is GoogleAdapter)
        assertEquals(2, kit.init("ca-app-pub-1~2").state)

        val interstitial = kit.load(AdFormat.INTERSTITIAL, "ca-unit/1@2.0").ad!!
        assertEquals(listOf("shown", "impression", "closed"), kit.show(interstitial))
        assertEquals(2.0, interstitial.costPerMille, 1e-9)
        assertEquals(1, interstitial.revenuePrecision)
        assertEquals(listOf("shown", "impression", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "ca-unit/2@1.0").ad))
        assertEquals(listOf("impression"), kit.showBanner(kit.load(AdFormat.BANNER, "ca-unit/3@0.5").ad))

        // Google's code 1 (invalid request) is the SDK's configuration error 10; 3 is no fill.
        assertEquals(10, kit.load(AdFormat.INTERSTITIAL, "fail:1").error?.code)
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "fail").error?.code)
    }

    @Test
    fun aCoreRequestsBridgeIsFoundByTheCustomNetworkUnderItsToken() {
        val request = ScreenAdContent(AdFormat.INTERSTITIAL, "test")
        request.mediationAdapter = MediationUnit(MediationConstants.fromId(0), "Core", 0)
        val loader = InterstitialAdLoader()
        val extras = request.createAdRequest(loader).getNetworkExtrasBundle(CASBridge::class.java)!!
        val errors = ArrayList<String>()
        CASBridge.loadAd(
            MediationInterstitialAdConfiguration(extras, Bundle().apply { putString("label", "none") }),
            object : MediationAdLoadCallback<Any, Any> {
                override fun onSuccess(ad: Any): Any = ad
                override fun onFailure(error: AdError) { errors.add(error.message) }
            })
        // The bridge is found, so the load goes on to read the floor.
        assertEquals(listOf("Invalid floor: none"), errors)
        assertTrue(loader.getBridge() != null)
    }
}
