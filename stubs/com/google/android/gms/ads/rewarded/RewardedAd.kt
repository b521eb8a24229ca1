// Stand-in for Google Mobile Ads' rewarded ad (com.google.android.gms.ads.rewarded).
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardedAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) = present(activity, listener)

    companion object {
        // The context and request are ignored here, whereas the real RewardedAd.load uses the
        // AdRequest when it asks for an ad.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            load(adUnitId, callback, ::RewardedAd)
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardItem private constructor(val amount: Int, val type: String) {
    internal companion object {
        val DEFAULT = RewardItem(1, "")
    }
}
