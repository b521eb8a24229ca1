package com.velvovik.internal.mediation

import adapi.ScreenAdListener
import android.app.Activity
import android.os.Looper
import com.velvovik.adapters.exchange.nativead.NativeAdResponse
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.bidding.BidRequest
import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.screen.InterstitialScreenAd
import com.velvovik.internal.content.screen.ScreenAdContent
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.SharedResult
import localserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONArray
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Auctions of bidding units through the stub server's /bid route. */
@RunWith(RobolectricTestRunner::class)
class BiddingAuctionTest {

    private val server = ContentServer.start(0)

    @After
    fun stop() {
        server.stop()
        // The shown ad's activity started the SDK's session; other tests expect none.
        ServiceLocator.session.stop()
    }

    private fun runUntil(condition: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(300) {
            main.idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /**
     * An initialized CAS id whose mediation settings (as the settings server gives them, kept in the
     * SDK prefs) hold these bidding units for the format.
     */
    private fun casId(format: AdFormat, vararg units: JSONObject): String {
        ServiceLocator.initContext(RuntimeEnvironment.getApplication())
        val casId = "auction" + System.nanoTime()
        val priorities = JSONArray()
        repeat(format.index) { priorities.put(JSONObject.NULL) }
        priorities.put(JSONArray(units.map { 1 }))
        val settings = JSONObject().put("units", JSONArray(units.toList())).put("priorities", priorities).put("weights", priorities)
        val suffix = TrackingHelper.encodeLengthKey(casId)
        ServiceLocator.getPreferences().edit().putString("adsremote$suffix", settings.toString())
            .putLong("adsremotelasttime$suffix", System.currentTimeMillis()).commit()
        val adapter = AdapterRegistry.getAdapter(casId)
        adapter.initAds(adapter.config)
        return casId
    }

    /** A YSO bidding unit asking the stub server, with these parameters. */
    private fun yso(vararg params: Pair<String, Any>) = JSONObject().put("net", 25).put("label", "YsoNetworkBid")
        .put("params", JSONObject().put("endpoint", "${server.baseUrl}/bid").apply { params.forEach { put(it.first, it.second) } })

    private lateinit var ad: InterstitialScreenAd

    /** Loads an interstitial of the id; the error code of the failure, or null when it loaded. */
    private fun loadInterstitial(casId: String): Int? {
        ad = InterstitialScreenAd(AdFormat.INTERSTITIAL, casId)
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
        assertEquals(null, loadInterstitial(casId(AdFormat.INTERSTITIAL, yso("inter_id" to "placement-1"))))
        runUntil { server.notices.isNotEmpty() }
        // The only bidder clears at 80% of its bid.
        assertTrue(server.notices.toString(), server.notices[0].matches(Regex("/notice/win\\?imp=.+&price=4\\.0")))
        assertTrue(server.requests.contains("POST /bid"))
        // The source states the OpenRTB version it speaks (not the unit's priority).
        assertEquals("2.5", server.lastHeaders["x-openrtb-version"])
        // The billing notice goes out when the ad is shown.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ServiceLocator.initContext(activity)
        ad.showAd(activity, false)
        runUntil { server.notices.size > 1 }
        assertTrue(server.notices.toString(), server.notices[1].matches(Regex("/notice/bill\\?imp=.+&price=4\\.0")))
    }

    @Test
    fun theHighestBidWinsAtTheSecondPriceAndTheLowerLiveBidIsKept() {
        // Pangle bids in the app: 1.0 against the server's 5.0.
        val pangle = JSONObject().put("net", 24).put("label", "PangleBid")
            .put("params", JSONObject().put("appid", "pangle-app").put("inter_id", "pangle-inter"))
        val casId = casId(AdFormat.INTERSTITIAL, yso("inter_id" to "placement-2"), pangle)
        assertEquals(null, loadInterstitial(casId))
        runUntil { server.notices.isNotEmpty() }
        assertTrue(server.notices.toString(), server.notices[0].endsWith("&price=1.0"))
        // A network's unexpired bid is not told of this loss (reason 102): it stays for the next load.
        val lower = AdapterRegistry.getAdapter(casId).requests[AdFormat.INTERSTITIAL.index]!!.biddingGroup.units[1]
        assertTrue(lower.hasValidAd())
    }

    @Test
    fun aFloorAboveTheBidIsNoFillAndAMalformedAnswerAnError() {
        // The network's bid_floor is in cents: 600 asks for more than the server bids.
        val network = MediationConstants.fromId(25).config
        network.setParameter(600, "bid_floor")
        try {
            assertEquals(3, loadInterstitial(casId(AdFormat.INTERSTITIAL, yso("inter_id" to "placement-1"))))
        } finally {
            network.setParameter(null, "bid_floor")
        }
        // The server answers a tagid "malformed" with a body that is not JSON: an error, not no fill.
        assertEquals(0, loadInterstitial(casId(AdFormat.INTERSTITIAL, yso("inter_id" to "malformed"))))
        assertTrue(server.notices.isEmpty())
    }

    @Test
    fun anExpiredBidSendsItsLossNotice() {
        val casId = casId(AdFormat.INTERSTITIAL, yso("inter_id" to "placement-1"))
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

    @Test
    fun aNativeBidResponseParsesAndItsImpressionTrackersAreFired() {
        val casId = casId(AdFormat.NATIVE, yso("native_id" to "placement-1"))
        val bid = MediationRequest.create(AdapterRegistry.getAdapter(casId), AdFormat.NATIVE)!!.biddingGroup.units[0] as HttpBidRequest
        bid.requestBid(BidRequest(AdFormat.NATIVE, casId), "auction-2", 0.0)
        runUntil { bid.hasValidAd() }
        val response = NativeAdResponse(JSONObject(bid.bidMarkup!!))
        assertEquals("Local ad", response.title)
        assertEquals(listOf("${server.baseUrl}/notice/click?imp=auction-2"), response.clickTrackers)
        TrackingHelper.fireTrackingUrls(response.impressionTrackers)
        runUntil { server.notices.size == 2 }
        assertEquals(listOf("/notice/event?imp=auction-2", "/notice/imp?imp=auction-2"), server.notices.sorted())
    }
}
