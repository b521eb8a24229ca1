/*
 * Request content used by every full-screen format; it holds the caller's show callback and the
 * app-open bundle, and forwards readiness to onContentLoaded.
 */
package com.velvovik.internal.content.screen

import adapi.ShowCallback
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.sdk.AdFormat
import main.ActivityBundle

class ScreenAdContent(format: AdFormat, casId: String) :
    NativeAdRequest(format, casId), AppOpenAdRequest, InterstitialAdRequest, RewardedAdRequest {

    @JvmField
    var shownAd: ShowCallback? = null

    /**
     * Set for app-open loads; AppOpenAd2 reads it and then clears it on load success or failure.
     */
    @JvmField
    var openCallback: ActivityBundle? = null

    init {
        layoutType = 0
    }

    override fun onAdReady(ad: LoadedAd) {
        onContentLoaded(ad, null)
    }

}
