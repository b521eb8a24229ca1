/*
 * Checks the OpenRTB body that CasBiddingSource builds for one bid request, by parsing it back
 * with JSONObject. bidBody gives the locator this test's context, fixes the auction id and a
 * price, and returns the body. The tests then read the id, currency, impression, floor, and the
 * banner or video size taken from the Robolectric screen.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CasBiddingSourceTest {

    private fun bidBody(format: AdFormat): JSONObject {
        val app = RuntimeEnvironment.getApplication()
        // The locator gets this test's application before the source is made; the bundle asserted
        // later is that application's package name.
        ServiceLocator.initContext(app)
        val request = BidRequest(format, "cas")
        // The test never sends anything to this URL; it only builds the request body.
        val source = CasBiddingSource(MediationUnit(MediationConstants.fromId(33), "CASBid", 0), request, "http://127.0.0.1/bid", 5)
        source.auctionId = "auction-1"
        // With 1.239, the floor asserted below becomes 1.23: the price is cut, not rounded, which
        // would give 1.24.
        request.costPerMille = 1.239
        return JSONObject(source.buildRequestBody())
    }

    @Test
    fun interstitialBidRequestIsOpenRtbJsonWithThePortraitScreen() {
        val body = bidBody(AdFormat.INTERSTITIAL)
        assertEquals("auction-1", body.getString("id"))
        assertEquals("USD", body.getJSONArray("cur").getString(0))
        val imp = body.getJSONArray("imp").getJSONObject(0)
        assertEquals("auction-1", imp.getString("id"))
        // The floor is the bid price cut to cents.
        assertEquals(1.23, imp.getDouble("bidfloor"), 0.0)
        assertEquals(1, imp.getInt("instl"))
        // Robolectric's screen is portrait: the short side is the width.
        val banner = imp.getJSONObject("banner")
        assertEquals(320, banner.getInt("w"))
        assertEquals(480, banner.getInt("h"))
        assertEquals(RuntimeEnvironment.getApplication().packageName, body.getJSONObject("app").getString("bundle"))
    }

    @Test
    fun rewardedBidRequestAsksForVideo() {
        val imp = bidBody(AdFormat.REWARDED).getJSONArray("imp").getJSONObject(0)
        val video = imp.getJSONObject("video")
        assertEquals("video/mp4", video.getJSONArray("mimes").getString(0))
        assertEquals(320, video.getInt("w"))
        // Rewarded sets rwdd to 1, and the video gets the same 320 width as the interstitial
        // banner.
        assertEquals(1, imp.getInt("rwdd"))
    }
}
