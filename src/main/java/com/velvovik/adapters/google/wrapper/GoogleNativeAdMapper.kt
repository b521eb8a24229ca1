/*
 * Copies a bridge's native ad content into Google's NativeAdMapper fields so the Google mediation
 * layer can render it, while clicks and impressions stay with the bridge.
 */
package com.velvovik.adapters.google.wrapper

import android.app.Application
import com.velvovik.mediation.MediationNativeAdContent
import com.google.android.gms.ads.mediation.NativeAdMapper

internal class GoogleNativeAdMapper(context: Application, bridge: MediationBridge) : NativeAdMapper() {

    init {
        // The cast throws if the bridge holds an ad that is not native content.
        val adContent = bridge.ad as MediationNativeAdContent

        adContent.headline?.let { headline = it }
        adContent.advertiser?.let { advertiser = it }
        adContent.body?.let { body = it }
        adContent.callToAction?.let { callToAction = it }
        adContent.price?.let { price = it }
        adContent.starRating?.let { starRating = it.toDouble() }
        adContent.store?.let { store = it }

        if (adContent.iconUri != null || adContent.icon != null) {
            icon = NativeAdIcon(adContent.icon, adContent.iconUri)
        }
        // With both overrides set, Google does not record clicks or impressions itself;
        // MediationBridge reports them through its callback instead.
        overrideClickHandling = true
        overrideImpressionRecording = true

        mediaContentAspectRatio = adContent.mediaContentAspectRatio
        setHasVideoContent(adContent.hasVideoContent)

        adContent.createMediaContentView(context)?.let { mediaView = it }
    }
}
