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
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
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

    /** A CAS id whose settings hold one YSO bidding unit for the format, with these parameters. */
    private fun casId(format: AdFormat, vararg params: Pair<String, Any>): String {
        val app = RuntimeEnvironment.getApplication()
        ServiceLocator.initContext(app)
        val casId = "auction" + System.nanoTime()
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
        assertEquals(null, loadInterstitial(casId(AdFormat.INTERSTITIAL, "inter_id" to "placement-1")))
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
        val casId = casId(AdFormat.INTERSTITIAL, "inter_id" to "placement-2")
        // Pangle bids in the app: 1.0 against the server's 5.0.
        val pangle = MediationUnit(MediationConstants.fromId(24), "PangleBid", 0)
        pangle.setParameter("pangle-app", "appid")
        pangle.setParameter("pangle-inter", "inter_id")
        val settings = AdapterRegistry.getAdapter(casId).state.settings
        settings.units.add(pangle)
        settings.priorities[AdFormat.INTERSTITIAL.index] = floatArrayOf(1f, 1f)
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

    @Test
    fun aNativeBidResponseParsesAndItsImpressionTrackersAreFired() {
        val casId = casId(AdFormat.NATIVE, "native_id" to "placement-1")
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
