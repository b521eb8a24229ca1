/*
 * Requests a Mintegral bid as soon as it is built, then acts as that bid in the mediation auction.
 * The constructor starts a BidManager with this object as listener. onSuccessed or onFailed
 * reports to the loader once and then clears it, so later callbacks reach nobody. After the
 * auction, loadContent sends a win notice and starts the native load, while reportLoss sends a
 * loss notice and drops the stored response.
 */
package com.velvovik.adapters.mintegral

import adcore.AdError
import adutils.mapMintegralError
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.ExtendedAd
import com.mbridge.msdk.mbbid.common.BidResponsedEx
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.mbbid.out.CommonBidRequestParams

internal class MintegralBid(
    loader: BiddableUnit,
    params: CommonBidRequestParams,
    private val placementId: String
) : BaseMediationAd(), BidAd, ExtendedAd, BidListennning {

    private val adFormat = loader.format
    private val appContext = loader.context
    /**
     * Set to null by the first bid callback or by destroy, so the loader hears at most one result.
     */
    private var loader: BiddableUnit? = loader
    private var bidResponse: BidResponsed? = null

    init {
        // The bid starts inside init, so its callbacks can arrive only after the fields above are
        // set.
        BidManager(params).apply {
            setBidListener(this@MintegralBid)
            bid()
        }
    }

    override val bidMarkup: String?
        get() = bidResponse?.bidToken

    override fun loadContent(request: NativeAdRequest, price: Double, networkId: Int) {
        // The win notice goes out before the load starts, and is skipped when no response was
        // stored.
        bidResponse?.sendWinNotice(appContext)
        val placement = adFormat.keyPrefix() + "_placement"
        request.setParameter(placementId, placement)
        request.startLoad()
    }

    override fun reportLoss(price: Double, reason: Int, winnerNetwork: Int) {
        // Reason 2: the bid won the auction but the ad was not shown
        val code = if (reason == 2) {
            BidLossCode.bidWinButNotShow()
        } else {
            BidLossCode.bidPriceNotHighest()
        }
        bidResponse?.sendLossNotice(appContext, code)
        // With the response cleared, bidMarkup becomes null and later notices send nothing.
        bidResponse = null
    }

    override fun onSuccessed(response: BidResponsed?) {
        val loader = loader ?: return
        this.loader = null
        if (response == null) {
            loader.fail(AdError(0, "Loaded null bid response"))
        } else {
            bidResponse = response
            revenuePrecision = 1
            // A price string that does not parse, such as "abc", gives a cost of 0.0 instead of an
            // exception.
            costPerMille = runCatching {
                response.price.toDouble()
            }.getOrDefault(0.0)

            // The creative id is set only for the extended response type and is otherwise left
            // unchanged.
            if (response is BidResponsedEx) {
                creativeId = response.cid
            }

            loader.onBidLoaded(this)
        }
    }

    override fun onFailed(s: String?) {
        loader?.fail(s.mapMintegralError())
        loader = null
    }

    override fun destroy() {
        super.destroy()
        bidResponse = null
        loader = null
    }
}
