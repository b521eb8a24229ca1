package com.velvovik.internal.mediation

import adapi.ScreenAdListener
import android.os.Looper
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.content.presetSettings
import com.velvovik.internal.main.AdapterRegistry
import org.json.JSONArray
import org.json.JSONObject
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.SharedResult
import localserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Auctions of bidding units through the stub server's /bid route. */
@RunWith(RobolectricTestRunner::class)
class BiddingAuctionTest {

    private val server = ContentServer.start(0)

    @After
    fun stop() = server.stop()

    private fun runUntil(condition: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(300) {
            main.idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** A CAS id whose settings hold one YSO bidding unit for the format, with these parameters. */
    private fun casId(format: AdFormat, vararg params: Pair<String, Any>): String {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.initContext(app)
        val casId = "auction" + params.hashCode()
        // The main adapter takes its settings as the settings server gave them.
        val unit = JSONObject(params.toMap()).put("endpoint", server.baseUrl + "/bid")
        presetSettings(casId, JSONObject().put("units", JSONArray().put(JSONObject().put("net", 25).put("label", "YsoNetworkBid").put("params", unit)))
            .put("priorities", JSONArray(List(7) { if (it == format.index) JSONArray().put(1) else JSONArray() })))
        AdapterRegistry.getAdapter(casId).let { it.initAds(it.config) }
        return casId
    }

    /** Loads an interstitial of the id; the error code of the failure, or null when it loaded. */
    private fun loadInterstitial(casId: String): Int? {
        val ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, casId)
        var result: Int? = -1
        ad.listeners = SharedResult<ScreenAdListener>().apply {
            add(object : ScreenAdListener {
                override fun onAdLoaded() { result = null }
                override fun onAdEvent() { result = (ad.adContent as ScreenAdContent).loadError?.code }
            })
        }
        ad.requestLoad(0, RuntimeEnvironment.getApplication())
        runUntil { result != -1 }
        return result
    }

    @Test
    fun theWinningBidLoadsAndItsWinNoticeIsFetched() {
        assertEquals(null, loadInterstitial(casId(AdFormat.INTERSTITIAL, "inter_id" to "placement-1")))
        runUntil { server.notices.isNotEmpty() }
        // The only bidder clears at 80% of its bid.
        assertTrue(server.notices.toString(), server.notices[0].matches(Regex("/notice/win\\?imp=.+&price=4\\.0")))
        assertTrue(server.requests.contains("POST /bid"))
    }

    @Test
    fun aFloorAboveTheBidIsNoFillAndAMalformedAnswerAnError() {
        // The network's bid_floor is in cents: 600 asks for more than the server bids.
        val network = MediationConstants.fromId(25).config
        network.setParameter(600, "bid_floor")
        try {
            assertEquals(3, loadInterstitial(casId(AdFormat.INTERSTITIAL, "inter_id" to "placement-1")))
        } finally {
            network.setParameter(null, "bid_floor")
        }
        // The server answers a tagid "malformed" with a body that is not JSON: an error, not no fill.
        assertEquals(0, loadInterstitial(casId(AdFormat.INTERSTITIAL, "inter_id" to "malformed")))
        assertTrue(server.notices.isEmpty())
    }

    @Test
    fun anExpiredBidSendsItsLossNotice() {
        val casId = casId(AdFormat.INTERSTITIAL, "inter_id" to "placement-1")
        val mediation = MediationRequest.create(AdapterRegistry.getAdapter(casId), AdFormat.INTERSTITIAL)!!
        val bid = mediation.biddingGroup.units[0] as HttpBidRequest
        bid.requestBid(BidRequest(AdFormat.INTERSTITIAL, casId), "auction-1", 0.0)
        runUntil { bid.hasValidAd() }
        assertTrue(bid.hasValidAd())
        bid.expireTime = System.currentTimeMillis() - 1
        assertTrue(!bid.hasValidAd())
        runUntil { server.notices.isNotEmpty() }
        assertTrue(server.notices.toString(), server.notices[0].matches(Regex("/notice/loss\\?imp=.+&reason=2")))
    }
}
