/*
 * Shared helpers for the InMobi adapters: binding a fetched bid, building request extras, mapping
 * InMobi status codes to AdError2, and copying creative and price data onto a loaded ad.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.MediationAdBase
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import java.util.HashMap
import aderror.AdError2

internal object InMobiUtils {

    /**
     * Succeeds only when the request is a BiddableUnit and the ad is a BidAd. It then copies the
     * creative id and bid, sets precision 1 and binds the ad; otherwise nothing changes and false
     * is returned.
     */
    fun tryBindAd(metaInfo: AdMetaInfo, ad: MediationAdBase?, request: MediationAdRequest?): Boolean {
        val bidUnit = if (request is BiddableUnit) request else null
        val bidAd = if (ad is BidAd) ad else null
        if (bidUnit != null && bidAd != null) {
            bidAd.creativeId = metaInfo.creativeID
            bidAd.costPerMille = metaInfo.bid
            bidAd.revenuePrecision = 1
            bidUnit.bindBid(bidAd)
            return true
        }
        return false
    }

    fun buildExtras(request: MediationAdRequest) = HashMap<String, String>().apply {
        // Only an explicit true gives "1"; false or null gives "0". The fallback values below
        // apply when the request parameters are absent.
        put("coppa", if (request.privacy.coppa() == true) "1" else "0")
        put("tp", request.getStringParameter("cas_mediation") ?: "c_casai")
        put("tp-ver", request.getStringParameter("cas_mediation_sdk_ver") ?: "4.7.3")
    }

    fun toLoadError(status: InMobiAdRequestStatus): AdError2 {
        return when (status.statusCode) {
            InMobiAdRequestStatus.StatusCode.NO_FILL -> AdError2.NO_FILL
            InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE -> AdError2.NETWORK_UNREACHABLE
            // Five setup-related codes share one error with code 10 and InMobi's message. Unlisted
            // codes get code 0.
            InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
            InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES,
            InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED,
            InMobiAdRequestStatus.StatusCode.CALLED_FROM_WRONG_THREAD,
            InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR -> AdError2(10, status.message)
            InMobiAdRequestStatus.StatusCode.AD_NO_LONGER_AVAILABLE -> AdError2.AD_NO_LONGER_AVAILABLE
            else -> AdError2(0, status.message)
        }
    }

    fun applyBidInfo(metaInfo: AdMetaInfo, ad: MediationAdBase, request: MediationAdRequest) {
        ad.creativeId = metaInfo.creativeID
        val bid = metaInfo.bid
        // A bid of zero or less leaves price and precision untouched. For example, bid 1.5 sets
        // costPerMille to 1.5, with precision 1 when a bid response exists and 2 otherwise.
        if (bid > 0.0) {
            ad.costPerMille = bid
            ad.revenuePrecision = if (request.bidResponse != null) {
                1
            } else 2
        }
    }
}
