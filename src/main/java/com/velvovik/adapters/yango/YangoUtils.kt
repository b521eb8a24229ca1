package com.velvovik.adapters.yango

import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BaseAd
import com.yandex.mobile.ads.common.AdInfo
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import errors.AdError2

/**
 * The Yandex request for this unit: its ad unit id, and the bid response as bidding data when the
 * request has one.
 */
fun MediationAdRequest.createAdRequest(): AdRequestConfiguration =
    AdRequestConfiguration.Builder(unitId)
        .setBiddingData(bidResponse)
        .setParameters(mapOf("adapter_network_name" to "cas"))
        .build()

/** Fails the request with the Yandex load error: code 4 is no fill (code 3). */
fun MediationAdRequest.reportLoadError(error: AdRequestError) {
    fail(if (error.code == 4) AdError2(3, error.description) else AdError2(0, error.description))
}

fun findCreativeId(adInfo: AdInfo?): String? = adInfo?.creativeId

/** A Yandex impression is reported to the ad's listener; its data is not used. */
fun BaseAd.reportImpression(impressionData: ImpressionData?) {
    listener?.onAdImpression(this)
}
