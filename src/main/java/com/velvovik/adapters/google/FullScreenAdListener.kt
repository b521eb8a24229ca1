/*
 * Forwards Google full-screen, paid-event and reward callbacks for one ad to that ad's listener.
 * Impressions go through trackImpression and paid events go through updateRevenue; both pass the
 * optional adapter, so its revenue data takes priority over Google's AdValue. The other callbacks
 * do nothing when the ad has no listener.
 */
package com.velvovik.adapters.google

import com.velvovik.adapters.google.wrapper.MediationBridge as AdWrapper
import com.velvovik.mediation.core.BaseMediationAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import ads.AdError2

class FullScreenAdListener(
    @JvmField val ad: BaseMediationAd,
    @JvmField val adapter: AdWrapper?
) : FullScreenContentCallback(), OnPaidEventListener, OnUserEarnedRewardListener {

    override fun onAdImpression() {
        ad.trackImpression(adapter)
    }

    override fun onAdClicked() {
        ad.listener?.onAdClicked(ad)
    }

    override fun onAdShowedFullScreenContent() {
        ad.listener?.onAdShowed(ad)
    }

    override fun onAdDismissedFullScreenContent() {
        ad.listener?.onDismissed(ad)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Errors from the com.velvovik domain keep their code and message. Other codes
        // are remapped: 1 and 2 both become NOT_READY, and unknown codes collapse to code 0.
        val error = when (adError.domain) {
            "com.velvovik" -> AdError2(adError.code, adError.message)
            else -> when (adError.code) {
                0 -> AdError2(adError.code, adError.message)
                1 -> AdError2.NOT_READY
                2 -> AdError2.NOT_READY
                // Code 3 becomes code 13 with no message, so the Google message is not passed on.
                3 -> AdError2(13, null)
                else -> AdError2(0, adError.message)
            }
        }
        ad.listener?.onAdFailedToShow(ad, error)
    }

    override fun onPaidEvent(value: AdValue) {
        ad.updateRevenue(value, adapter)
    }

    /**
     * The reward item's type and amount are not passed on; only the ad is reported.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        ad.listener?.onUserEarnedReward(ad)
    }
}
