package com.velvovik.internal.mediation

import adapi.ScreenAdListener
import android.os.Looper
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.SharedResult
import localserver.ContentServer
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import org.json.JSONArray
import org.json.JSONObject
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
        val unit = MediationUnit(MediationConstants.fromId(25), "YsoNetworkBid", 0)
        unit.setParameter(server.baseUrl + "/bid", "endpoint")
        params.forEach { unit.setParameter(it.second, it.first) }
        val settings = AdapterRegistry.getAdapter(casId).state.settings
        settings.units.add(unit)
        settings.priorities[format.index] = floatArrayOf(1f)
        // Also kept as the SDK keeps loaded mediation settings, so the main adapter's initialization takes them.
        val kept = JSONObject().put("net", 25).put("label", "YsoNetworkBid")
            .put("params", JSONObject(mapOf("endpoint" to server.baseUrl + "/bid") + params.toMap()))
        val priorities = JSONArray().apply { repeat(7) { put(if (it == format.index) JSONArray().put(1) else JSONObject.NULL) } }
        val suffix = TrackingHelper.encodeLengthKey(casId)
        ServiceLocator.getPreferences().edit()
            .putString("adsremote$suffix", JSONObject().put("units", JSONArray().put(kept)).put("priorities", priorities).toString())
            .putLong("adsremotelasttime$suffix", System.currentTimeMillis())
            // The format counts as used already: a first use would drop the kept settings.
            .putInt("using_ad_formats$suffix", format.flag).commit()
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
