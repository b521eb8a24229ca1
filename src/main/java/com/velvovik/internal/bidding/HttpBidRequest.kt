/*
 * Runs one HTTP bidding round for a single adapter. requestBid resets the round and sets the
 * floor. It then either reuses cached signals or initializes the adapter, which answers through
 * applySignalData or onError; applySignalData posts ApplySignalTask. onResponse validates the HTTP
 * reply, parses the bid, checks price, markup and currency, sets a five-minute expiry and reports
 * the content as loaded. On a win, loadContent fires the win URL, hands markup, billing callback
 * and identifiers to the native request, and clears this bid. reportLoss fires the loss URL and
 * clears. clearAd resets the shared fields bidResponse, auctionId, signalData, expireTime and the
 * request's markup and price for the next round.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.bidding.source.DisplayioBidSource
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.http.HttpCallback
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.api.BidSource
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.sdk.base.AdExecutor
import errors.AdError2
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlin.math.floor
import logging.AdLog
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.net.SocketTimeoutException
import app.adshelper.AdHelper as SdkUtils

abstract class HttpBidRequest(
    data: MediationUnit,
    request: AdContentRequest,
    val endpoint: String
) : BidRequestBase(data, request), BidSource {

    var bidResponse: BidResponse? = null
    var auctionId = ""
    var signalData = ""

    final override fun requestBid(
        mainRequest: AdContentRequest,
        auctionId: String,
        bidFloor: Double
    ) {
        // Clears the previous round's error and response before anything can fail, so a failure
        // here never reports stale data.
        error = null
        bidResponse = null
        state = 10

        // An empty endpoint fails immediately, before the floor and auction id are stored.
        if (endpoint.isEmpty()) {
            onLoadFailed(request, AdError2(10, "Endpoint not set"))
            return
        }
        request.costPerMille = bidFloor
        this.auctionId = auctionId

        request.onPrepared(mainRequest)
        request.setLoadCallback(this)

        if (isBidTrackingEnabled()) {
            (AdapterRegistry.createEvent(17, request.format))?.run {
                attach(request)
                run()
            }
        }

        // Cached signals are reused only when some are held and cache_signals is 1. Otherwise the
        // cache is dropped and the adapter is initialized, delivering fresh signals through the
        // signal callback set to this object.
        if (signalData.isNotEmpty()
            && data.source.getConfig().getIntParameter(0, "cache_signals") == 1
        ) {
            AdLog.log(this, "Apply signal data from cache", 2)
            applySignalData(signalData)
        } else {
            signalData = ""
            request.setSignalCallback(this)
            request.initializeAdapter()
        }
    }

    /**
     * A missing adapter or config counts as disabled; only a bid_track value above 0 enables
     * tracking events.
     */
    fun isBidTrackingEnabled(): Boolean {
        return request.adapter?.config?.getIntParameter(0, "bid_track").let {
            it != null && it > 0
        }
    }

    /**
     * The adapter's bid_floor is in cents, so 150 gives 1.5. Without it, the request price is
     * truncated to cents, so 1.237 gives floor(123.7) / 100 = 1.23. A price of 0.01 or less gives
     * 0.0 in demo mode and 0.01 otherwise.
     */
    fun getBidFloor(): Double {
        val bidFloor = request.adapter?.config?.getIntParameter(-1, "bid_floor") ?: -1
        if (bidFloor >= 0) return bidFloor.toDouble() / 100.0
        val costPerMille = request.costPerMille
        if (costPerMille > 0.01) return floor(costPerMille * 100.0) / 100.0
        return if (ServiceLocator.isDemoMode()) 0.0 else 0.01
    }

    /**
     * The signal timeout is cancelled and the load start time is reset, so measured latency covers
     * only the HTTP bid and not signal collection.
     */
    override fun applySignalData(signalData: String) {
        this.signalData = signalData
        request.cancelTimeout()
        request.loadStartTime = System.currentTimeMillis()
        AdExecutor.post(ApplySignalTask(this, 0))
    }

    /** Stores the won bid's own extras on the request that loads its content. */
    open fun applyBidExtras(nativeAdRequest: NativeAdRequest, price: Double, index: Int) {}

    /**
     * Only DisplayioBidSource instances report false.
     */
    open fun isDirectBid(): Boolean {
        return this !is DisplayioBidSource
    }

    /**
     * For error code 0, the empty_signals setting decides whether to continue the bid with no
     * signals. It defaults to 1 for adapter ids 15, 19, 24 and 25 and to 0 for the rest. Any other
     * error code fails the load.
     */
    final override fun onError(error: AdError2) {
        if (error.code == 0) {
            val oldConfig = data.source.getConfig()
            // Some adapters accept empty signals unless configured otherwise
            val defValue = when (oldConfig.adapterId) {
                15, 19, 24, 25 -> 1
                else -> 0
            }
            if (oldConfig.getIntParameter(defValue, "empty_signals") == 1) {
                AdLog.log(this, "Apply empty signal data", 2)
                applySignalData("")
                return
            }
        }
        onLoadFailed(request, error)
    }

    /**
     * An empty markup becomes null, which onResponse turns into failBid(7).
     */
    open fun getMarkup(response: BidResponse): String? {
        return response.markup.ifEmpty { null }
    }

    open fun resolveMarkup(response: BidResponse, body: String): String? {
        return getMarkup(response)
    }

    @Throws(JSONException::class)
    abstract fun buildRequestBody(): String

    /**
     * Valid means markup is present, the operation is not done, and expireTime is either unset or
     * still in the future. When the bid has expired, the listener is told, and any throw from it
     * is only logged. Then a loss with reason 2 is sent, which clears the bid when reportLoss runs
     * through, so later calls return false without notifying again.
     */
    final override fun hasValidAd(): Boolean {
        if (request.bidResponse != null && !isDone()) {
            if (expireTime == 0L || expireTime > System.currentTimeMillis()) return true

            try {
                listener?.onAdExpired(this)
            } catch (e: Throwable) {
                AdLog.log(this, "Expire ${Log.getStackTraceString(e)}", 6)
            }

            reportLoss(0.0, 2, 33)
        }
        return false
    }

    /**
     * The device user agent and country headers are added only when those values are known.
     */
    open fun createRequest(url: String): Request.Builder {
        return Request.Builder().apply {
            url(url)
            header("User-Agent", "MediationSdk/4.5 (+https://sdk.example/mediation)")
            ServiceLocator.device.userAgent?.let { addHeader("X-Device-User-Agent", it) }
            ServiceLocator.geo.countryCode?.let { addHeader("X-Country-Code", it) }
        }
    }

    /**
     * A higher winning price replaces the stored price and records networkId in lossReason, which
     * the log then reads as the network that set the price. A price still under 0.0001 falls back
     * to 80% of the bid, so a bid of 2.0 clears at 1.6.
     */
    override fun loadContent(nativeRequest: NativeAdRequest, winPrice: Double, networkId: Int) {
        if (price < winPrice) {
            price = winPrice
            lossReason = networkId
        }

        state = 10
        if (price < 0.0001) {
            price = request.costPerMille * 0.8
        }
        if (AdLog.isEnabled(this, 3)) {
            val requestPrice = "$${ServiceLocator.priceFormat.format(request.costPerMille)}"
            val win = "$${ServiceLocator.priceFormat.format(price)}"
            val previewNetwork = SdkUtils.findNetworkById(lossReason).name
            AdLog.log(this, "Won notice $requestPrice, clearing price $win from $previewNetwork", 3)
        }

        applyBidExtras(nativeRequest, price, networkId)
        // The win URL is sent right away. The billing URL is only built and stored on the native
        // request for a later trigger. Its macros take the bid price and the clearing price.
        bidResponse?.let { response ->
            response.getUrl("nurl", response.price, price, "")?.let {
                HttpCallback(createRequest(it), this).run()
            }

            response.getUrl("burl", response.price, price, "")?.let {
                AdLog.log(this, "Create billing url: $it", 2)
                nativeRequest.setParameter(HttpCallback(createRequest(it), this), "cas_bid_bill")
            }

            val creativeId = this.creativeId
            nativeRequest.setParameter(creativeId, "cas_bid_crid")

            request.bidResponse?.let {
                nativeRequest.bidResponse = response.replaceMacros(it, request.costPerMille, price, "")
            }
        }

        nativeRequest.setParameter(auctionId, "cas_bid_auction_id")

        if (isBidTrackingEnabled()) {
            (AdapterRegistry.createEvent(19, request.format))?.run {
                attach(request)
                AdExecutor.execute(this)
            }
        }

        nativeRequest.mediationAdapter = data

        // load_timeout is in seconds with a default of 50, giving 50000 ms. Any earlier timeout on
        // the native request is cancelled first so that only one is pending.
        val timeout = data.source.getConfig().getIntParameter(50, "load_timeout") * 1000
        nativeRequest.cancelTimeout()
        AdExecutor.postDelayed(timeout, nativeRequest)

        // The win is fully handed to nativeRequest, so this bid resets for the next round, before
        // the content loads: a load that fails at once must not find the bid again.
        clearAd()
        nativeRequest.initializeAdapter()
    }

    /**
     * Connectivity and timeout failures become the shared network error. SSL and no-route failures
     * report only the exception class name, other IO failures report their full text, and non-IO
     * throwables are wrapped in AdContentException.
     */
    fun onFetchError(e: Throwable) {
        if (ServiceLocator.isDebugMode() && e is IOException) {
            AdLog.log(this, "(D) Network error ${Log.getStackTraceString(e)}", 3)
        }
        request.fail(
            when (e) {
                is UnknownHostException,
                is ConnectException,
                is SocketTimeoutException,
                is InterruptedIOException,
                is TimeoutException -> AdError2.NETWORK
                is SSLException,
                is NoRouteToHostException -> AdError2(0, e.javaClass.simpleName)
                is IOException -> AdError2(0, e.toString())
                else -> AdContentException("Fetch bid failed", e)
            }
        )
    }

    /**
     * A failure while reading the body or status goes to onFetchError before any status checks
     * run.
     */
    open fun onResponse(response: Response) {
        val body: String?
        val code: Int
        try {
            body = SdkUtils.readResponseBody(response)
            code = response.code
        } catch (e: Throwable) {
            onFetchError(e)
            return
        }
        try {
            if (code == 204) {
                request.fail(AdError2.NO_FILL)
                return
            }
            // Only 204 counts as no fill. Other non-200 codes fail with code 10 for 4xx responses
            // and code 0 otherwise, so 404 gives AdError2(10, …) and 500 gives AdError2(0, …).
            if (code != 200) {
                val codeType = if (code in 400..499) 10 else 0
                val message = "Invalid Bid request $code $body"
                request.fail(AdError2(codeType, message))
                return
            }
            if (body.isNullOrEmpty()) {
                AdLog.log(this, "Bid Response with empty json body", 2)
                request.fail(AdError2.NO_FILL)
                return
            }

            TrackingHelper.logLongMessage(this, "Response", body)

            // A body that is not a JSON object throws here. The outer catch routes that to
            // onFetchError, where it is wrapped in AdContentException.
            val root = JSONTokener(body).nextValue() as JSONObject
            val bidResponse = TrackingHelper.parseBidResponse(auctionId, root)
            // With no parsed bid, the nbr field picks the message; a missing or unknown nbr reads
            // as "No bid".
            if (bidResponse == null) {
                val reason = root.optInt("nbr")
                val message = when (reason) {
                    1 -> "Technical Error"
                    2 -> "Invalid Request"
                    3 -> "Known Web Spider"
                    4 -> "Suspected Non-Human Traffic"
                    5 -> "Cloud, Data center, or Proxy IP"
                    6 -> "Unsupported Device"
                    7 -> "Blocked Publisher or Site"
                    8 -> "Unmatched User"
                    9 -> "Daily Reader Cap Met"
                    10 -> "Daily Domain Cap Met"
                    else -> "No bid"
                }
                request.fail(AdError2(0, message))
                return
            }

            val currency = bidResponse.currency
            // The response is stored before validation, because failBid calls reportLoss, which
            // sends the loss URL only when bidResponse is set and then clears everything.
            this.bidResponse = bidResponse
            request.costPerMille = bidResponse.price
            // A price below 0.001 is replaced by 1.0 in demo mode and otherwise fails with code 9.
            if (request.costPerMille < 0.001) {
                if (ServiceLocator.isDemoMode()) {
                    request.costPerMille = 1.0
                } else {
                    failBid(9)
                    return
                }
            }

            val markup = resolveMarkup(bidResponse, body)
            request.bidResponse = markup
            if (markup.isNullOrEmpty()) {
                failBid(7)
                return
            }

            // An empty currency is accepted; any other value besides USD fails with code 10.
            if (currency.isNotEmpty() && currency != "USD") {
                failBid(10)
                return
            }

            // 300000 ms gives the bid a five-minute lifetime, after which hasValidAd and isExpired
            // reject it.
            expireTime = System.currentTimeMillis() + 300000L
            request.onContentLoaded(this, null)
        } catch (e: Throwable) {
            onFetchError(e)
        }
    }

    /**
     * Read from the crid field of the bid JSON; the setter deliberately ignores writes.
     */
    override var creativeId: String?
        get() = bidResponse?.bid?.opt("crid")?.toString()
        set(value) {
            // Creative id comes from the bid response
        }

    final override var revenuePrecision: Int
        get() = 1
        set(newValue) {
            // Precision is fixed
        }

    /**
     * Unlike hasValidAd, a zero expireTime counts as expired here, and this check has no side
     * effects.
     */
    final override fun isExpired(): Boolean {
        return request.bidResponse == null || expireTime == 0L || expireTime < System.currentTimeMillis()
    }

    /**
     * Does nothing without a stored response, and logs and skips when the operation is already
     * done. The loss URL gets lossPrice for both price macros and the reason as text. The bid is
     * cleared afterwards.
     */
    override fun reportLoss(lossPrice: Double, reason: Int, networkId: Int) {
        val response = bidResponse ?: return
        if (isDone()) {
            AdLog.log(this, "Operation Notice Loss not applied", 3)
            return
        }

        if (AdLog.isEnabled(this, 3)) {
            val value = "$${ServiceLocator.priceFormat.format(lossPrice)}"
            val previewNetwork = SdkUtils.findNetworkById(networkId).name
            AdLog.log(this, "Loss notice reason $reason, won $previewNetwork:$value", 3)
        }

        response.getUrl("lurl", lossPrice, lossPrice, reason.toString())?.let {
            HttpCallback(createRequest(it), this).run()
        }

        if (isBidTrackingEnabled()) {
            (AdapterRegistry.createEvent(20, request.format))?.run {
                attach(request)
                AdExecutor.execute(this)
            }
        }
        clearAd()
    }

    /**
     * The latency event is queued before the superclass handles the load, and the ad reference is
     * dropped afterwards.
     */
    final override fun onAdLoaded(
        mediationRequest: MediationAdRequest,
        loadedAd: MediationAd
    ) {
        if (isBidTrackingEnabled()) {
            (AdapterRegistry.createEvent(18, request.format))?.run {
                attach(request)
                val latency = request.getElapsedTime()
                json.name("latency")
                json.value(latency)
                AdExecutor.execute(this)
            }
        }
        super.onAdLoaded(mediationRequest, loadedAd)
        ad = null
    }

    /**
     * Resets every per-round field before the superclass clears its own state, so hasValidAd and
     * isExpired both reject the bid from then on.
     */
    final override fun clearAd() {
        expireTime = 0L
        auctionId = ""
        signalData = ""
        bidResponse = null
        request.bidResponse = null
        request.costPerMille = 0.0
        super.clearAd()
    }
}
