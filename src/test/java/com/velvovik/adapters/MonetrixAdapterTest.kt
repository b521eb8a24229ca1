package com.velvovik.adapters

import com.monetrix.adsdk.Monetrix
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.BidAd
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
        ServiceLocator.consentManager.ccpaStatus = 1
        assertEquals(2, kit.init("monetrix-app").state)
        assertEquals(true, Monetrix.directToChild)
        // Opted out of sale goes to Monetrix as CCPA flag false.
        assertEquals(false, Monetrix.ccpa)
        ServiceLocator.consentManager.taggedAudience = 0
        ServiceLocator.consentManager.ccpaStatus = 0

        assertEquals(listOf("shown", "closed"), kit.show(kit.load(AdFormat.INTERSTITIAL, "inter").ad))
        assertEquals(listOf("shown", "reward", "closed"), kit.show(kit.load(AdFormat.REWARDED, "reward").ad))
        assertEquals(listOf("shown"), kit.showBanner(kit.load(AdFormat.BANNER, "banner").ad))
        // A bid holds the loaded ad at its bidding price until the auction ends.
        val bid = kit.load(AdFormat.REWARDED, "reward", request = BidRequest(AdFormat.REWARDED, "test")).ad
        assertEquals(1.0, (bid as BidAd).costPerMille, 0.0)
    }

    @Test
    fun noFillIsTheSdkNoFillError() {
        kit.init("monetrix-app")
        assertEquals(3, kit.load(AdFormat.INTERSTITIAL, "nofill-inter").error?.code)
    }
}
