/*
 * Receives InMobi native events. The first load outcome goes to the pending NativeAdRequest, which
 * is then cleared. Later impression, display, dismiss and click events go to the listener of the
 * wrapped content.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.NativeAdRequest
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener

internal class InMobiNativeListener : NativeAdEventListener(), ExtendedAd {

    var callback: NativeAdRequest? = null
    private var nativeContent: InMobiNativeAd? = null

    override fun onAdLoadSucceeded(ad: InMobiNative, info: AdMetaInfo) {
        // Returns early without a pending request, so a second success neither builds a wrapper
        // nor calls a request.
        val callback = callback ?: return
        this.callback = null

        val adContent = InMobiNativeAd(ad)
        InMobiUtils.applyBidInfo(info, adContent, callback)
        // Kept so the event methods below can reach the content's listener; before a success they
        // do nothing.
        nativeContent = adContent
        callback.onNativeLoaded(adContent)
    }

    override fun onAdLoadFailed(ad: InMobiNative, requestStatus: InMobiAdRequestStatus) {
        callback?.onLoadFailed(InMobiUtils.toLoadError(requestStatus))
        callback = null
    }

    override fun onAdImpression(ad: InMobiNative) {
        nativeContent?.let { it.listener?.onAdImpression(it) }
    }

    override fun onAdFullScreenDisplayed(ad: InMobiNative) {
        nativeContent?.let { it.listener?.onAdDisplayed(it) }
    }

    override fun onAdFullScreenDismissed(ad: InMobiNative) {
        nativeContent?.let { it.listener?.onAdClosed(it) }
    }

    override fun onAdClicked(ad: InMobiNative) {
        nativeContent?.let { it.listener?.onAdClicked(it) }
    }
}
