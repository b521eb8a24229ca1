package com.velvovik.internal.mediation

import com.velvovik.adapters.AdapterTestKit
import com.velvovik.adapters.AdapterTestKit.Companion.unit
import com.velvovik.adapters.exchange.nativead.NativeAdResponse
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.sdk.AdFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Auctions of bidding units of the served settings, through the stub server's /bid route and the app's manager. */
@RunWith(RobolectricTestRunner::class)
class BiddingAuctionTest {

    private var kit: AdapterTestKit? = null

    @After
    fun stop() {
        kit?.close()
    }

    /** The app's ad SDK over served settings that hold these bidding units. */
    private fun start(vararg units: JSONObject): AdapterTestKit {
        kit?.close()
        return AdapterTestKit(*units).also { kit = it }
    }

    /** A YSO bidding unit asking the stub server, with these parameters. */
    private fun yso(vararg params: Pair<String, Any>) = unit(25, "YsoNetworkBid", *params)

    private fun AdapterTestKit.notices(kind: String) = server.notices.filter { it.startsWith("/notice/$kind") }

    @Test
    fun theWinningBidLoadsAndItsWinNoticeIsFetched() {
        val kit = start(yso("inter_id" to "placement-1"))
        assertEquals(listOf("loaded", "shown", "closed"), kit.interstitial())
        assertTrue(kit.server.requests.contains("POST /bid"))
        // The source states the OpenRTB version it speaks (not the unit's priority).
        assertEquals("2.5", kit.server.lastHeaders["x-openrtb-version"])
        // The only bidder clears at 80% of its bid; the billing notice goes out when the ad is shown.
        kit.runUntil { kit.notices("bill").isNotEmpty() }
        assertTrue(kit.server.notices.toString(), kit.notices("win")[0].matches(Regex("/notice/win\\?imp=.+&price=4\\.0")))
        assertTrue(kit.server.notices.toString(), kit.notices("bill")[0].matches(Regex("/notice/bill\\?imp=.+&price=4\\.0")))
    }

    @Test
    fun theHighestBidWinsAtTheSecondPriceAndTheLowerLiveBidIsKept() {
        // Pangle bids in the app: 1.0 against the server's 5.0.
        val kit = start(yso("inter_id" to "placement-2"), unit(24, "PangleBid", "appid" to "pangle-app", "inter_id" to "pangle-inter"))
        kit.runUntil { (kit.manager.screenAd as FullScreenAd).currentAd2 != null && kit.notices("win").isNotEmpty() }
        assertTrue(kit.server.notices.toString(), kit.notices("win")[0].endsWith("&price=1.0"))
        // A network's unexpired bid is not told of this loss (reason 102): it stays for the next load.
        val lower = AdapterRegistry.getAdapter(kit.casId).requests[AdFormat.INTERSTITIAL.index]!!.biddingGroup.units[1]
        assertTrue(lower.hasValidAd())
    }

    @Test
    fun aFloorAboveTheBidIsNoFillAndAMalformedAnswerAnError() {
        // The network's bid_floor is in cents: 600 asks for more than the server bids.
        val network = MediationConstants.fromId(25).config
        network.setParameter(600, "bid_floor")
        try {
            assertEquals(listOf("failed 3"), start(yso("inter_id" to "placement-1")).interstitial())
        } finally {
            network.setParameter(null, "bid_floor")
        }
        // The server answers a tagid "malformed" with a body that is not JSON: an error, not no fill.
        val kit = start(yso("inter_id" to "malformed"))
        assertEquals(listOf("failed 0"), kit.interstitial())
        assertTrue(kit.server.notices.isEmpty())
    }

    /** A bid of the settings' unit for format, outside the manager's own loads. */
    private fun bid(kit: AdapterTestKit, format: AdFormat, auctionId: String): HttpBidRequest {
        val bid = MediationRequest.create(AdapterRegistry.getAdapter(kit.casId), format)!!.biddingGroup.units[0] as HttpBidRequest
        bid.requestBid(BidRequest(format, kit.casId), auctionId, 0.0)
        kit.runUntil { bid.hasValidAd() }
        return bid
    }

    @Test
    fun anExpiredBidSendsItsLossNotice() {
        val kit = start(yso("reward_id" to "placement-1"))
        val bid = bid(kit, AdFormat.REWARDED, "auction-1")
        assertTrue(bid.hasValidAd())
        bid.expireTime = System.currentTimeMillis() - 1
        assertTrue(!bid.hasValidAd())
        kit.runUntil { kit.notices("loss").isNotEmpty() }
        assertTrue(kit.server.notices.toString(), kit.notices("loss")[0].matches(Regex("/notice/loss\\?imp=.+&reason=2")))
    }

    @Test
    fun aNativeBidResponseParsesAndItsImpressionTrackersAreFired() {
        val kit = start(yso("native_id" to "placement-1"))
        val bid = bid(kit, AdFormat.NATIVE, "auction-2")
        val response = NativeAdResponse(JSONObject(bid.bidMarkup!!))
        assertEquals("Local ad", response.title)
        assertEquals("${kit.server.baseUrl}/icon.png", response.iconImage?.url)
        assertEquals("${kit.server.baseUrl}/main.png", response.mainImage?.url)
        assertEquals(listOf("${kit.server.baseUrl}/notice/click?imp=auction-2"), response.clickTrackers)
        TrackingHelper.fireTrackingUrls(response.impressionTrackers)
        kit.runUntil { kit.notices("event").isNotEmpty() && kit.notices("imp").isNotEmpty() }
        assertEquals(listOf("/notice/event?imp=auction-2", "/notice/imp?imp=auction-2"), (kit.notices("event") + kit.notices("imp")).sorted())
    }
}
