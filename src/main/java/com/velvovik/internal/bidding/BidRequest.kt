/*
 * Serves as the request object of a bidding unit, one instance covering the banner, app-open,
 * interstitial and rewarded request interfaces. loadWithAdapter either fetches a bid or loads
 * content, depending on whether a bid response is stored.
 */
package com.velvovik.internal.bidding

import com.velvovik.adapters.exchange.api.exceptions.BidFetchException
import com.velvovik.internal.content.banner.BannerAdConfig
import com.velvovik.internal.services.DeviceInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.mediation.core.RtbAdapter
import com.velvovik.sdk.AdFormat
import errors.AdError

class BidRequest(format: AdFormat, unitId: String)
    : BannerAdConfig(format, unitId), BiddableUnit, FullscreenAdRequest, AppOpenAdRequest, InterstitialAdRequest,
    RewardedAdRequest {

    override fun getSettings(): DeviceInfo =
        ServiceLocator.deviceInfo

    @Throws(BidFetchException::class)
    override fun loadWithAdapter(adapter: AdAdapter): ExtendedAd? {
        // The property is read once into a local, so the null check and the branch see the same
        // value. A stored response means a bid already exists, so content loads through the base
        // class.
        val bidResponse = bidResponse
        if (bidResponse != null) {
            return super.loadWithAdapter(adapter)
        }
        if (adapter is RtbAdapter) {
            if (adapter.isClientRtbDisabled) {
                fail(AdError("Client RTB disabled"))
            } else {
                return adapter.fetchAdBid(this)
            }
        } else {
            fail(AdError("Fetch ad bid failed for not RTB adapter"))
        }
        return null
    }

    /**
     * Both plain and bid-ad readiness end the same way: the ad goes to onContentLoaded with a null
     * second argument.
     */
    override fun onAdReady(ad: LoadedAd) {
        onContentLoaded(ad, null)
    }

    override fun onBidAdReady(ad: BidAd) {
        onContentLoaded(ad, null)
    }

}
