package com.velvovik.internal.content.screen

import adapi.ShowCallback
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.mediation.core.BidCallbackListener
import com.velvovik.mediation.core.BidListener
import com.velvovik.mediation.core.ExpirableListener
import com.velvovik.mediation.core.LoadedAd
import com.velvovik.sdk.AdFormat
import main.ActivityBundle

/**
 * Request state for one full-screen placement; shownAd holds the app's callback only until the
 * show fails or the ad closes.
 */
class ScreenAdContent(format: AdFormat, casId: String) :
    NativeAdRequest(format, casId), BidListener, BidCallbackListener, ExpirableListener {

    @JvmField
    var shownAd: ShowCallback? = null

    @JvmField
    var openCallback: ActivityBundle? = null

    init {
        // Full-screen content always starts with layoutType 0.
        layoutType = 0
    }

    override fun onAdReady(ad: LoadedAd) {
        onContentLoaded(ad, null)
    }

}
