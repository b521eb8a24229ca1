/*
 * Receives Maticoo native-ad load results and hands a wrapped MaticooNativeAd to the
 * NativeAdRequest stored in callback. callback must be set before the SDK reports, or results are
 * dropped. Load success, load failure and display failure each report once and then clear
 * callback. Display, click and close events are ignored.
 */
package com.velvovik.adapters.maticoo

import adshelper.mapMaticooError
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.NativeAdRequest
import com.maticoo.sdk.ad.nativead.NativeAd
import com.maticoo.sdk.ad.nativead.NativeAdListener
import com.maticoo.sdk.ad.utils.error.Error

@Suppress("PropertyName")
internal class MaticooNativeAdListener : NativeAdListener(), ExtendedAd {

    var callback: NativeAdRequest? = null

    override fun onAdLoadSuccess(placementId: String, nativeAd: NativeAd) {
        callback?.onAdLoaded(MaticooNativeAd(nativeAd))
        callback = null
    }

    override fun onAdLoadFailed(placementId: String, error: Error) {
        callback?.onAdLoadFailed(mapMaticooError(error))
        callback = null
    }

    override fun onAdDisplayed(placementId: String) {
    }

    override fun onAdClicked(placementId: String) {
    }

    override fun onAdClosed(placementId: String) {
    }

    override fun onAdDisplayFailed(placementId: String, error: Error) {
        // A display failure is reported as a load failure, and only if the request is still
        // pending.
        callback?.onAdLoadFailed(mapMaticooError(error))
        callback = null
    }

}
