/*
 * Loads a Yango rewarded ad and delivers it as a YangoRewardedAd through the request's
 * FullscreenAdRequest. The first load result, success or failure, clears the stored request, so
 * any later callback finds null and is ignored.
 */
package com.velvovik.adapters.yango

import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.MediationAdLoader
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

class YangoRewardedAdLoader : MediationAdLoader, RewardedAdLoadListener {

    private var loadListener: FullscreenAdRequest? = null
    private var adLoader: RewardedAdLoader? = null

    override fun loadAd(request: MediationAdRequest) {
        loadListener = request.screenRequest()
        val loader = adLoader
            ?: RewardedAdLoader(request.context).apply { adLoader = this }
        loader.loadAd(request.createAdRequest(), this)
    }

    override fun onAdLoaded(rewarded: RewardedAd) {
        loadListener?.run {
            // Inside run the request is still the receiver, so clearing the field first does not
            // affect the onSuccess call below.
            loadListener = null
            onSuccess(YangoRewardedAd(rewarded))
        }
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        loadListener?.reportLoadError(error)
        loadListener = null
    }
}
