// Stand-in for Google Mobile Ads' interstitial (com.google.android.gms.ads.interstitial).
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd

class InterstitialAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {
    /**
     * The activity is ignored; the callbacks are posted without displaying anything.
     */
    fun show(activity: Activity) = present(activity, null)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            load(adUnitId, callback, ::InterstitialAd)
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
