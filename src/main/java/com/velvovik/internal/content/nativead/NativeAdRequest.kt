package com.velvovik.internal.content.nativead

import com.velvovik.internal.content.AdContentRequest
import com.velvovik.mediation.MediationAd
import com.velvovik.mediation.core.NativeContentRequest
import com.velvovik.sdk.AdFormat
import models.BannerSize

open class NativeAdRequest(format: AdFormat, casId: String) :
    AdContentRequest(format, casId), NativeContentRequest {

    var enabled: Boolean? = null
    @JvmField var layoutType = 1

    final override fun getLayoutType(): Int {
        return layoutType
    }

    /** The last load error of this content; null once a load succeeds. */
    var loadError: ads.AdError2? = null

    /** A loaded ad (error null) frees the format's load queue for the next load. */
    fun reportError(loader: com.velvovik.internal.content.AdContentLoader, error: ads.AdError2?) {
        loadError = error
        if (error == null) completeLoadQueue(loader, null)
    }

    open fun setTemplate(value: BannerSize) {
        // No-op by default
    }

    final override fun isEnabled(): Boolean {
        // The value stays null until onPrepared copies it, and null reads as disabled.
        return enabled ?: false
    }

    /**
     * Only another NativeAdRequest supplies values. Other request types leave the layout type and
     * enabled flag unchanged.
     */
    override fun onPrepared(request: AdContentRequest) {
        if (request is NativeAdRequest) {
            layoutType = request.layoutType
            enabled = request.enabled
        }
    }

    final override fun onAdLoaded(ad: MediationAd) {
        onContentLoaded(ad, null)
    }
}
