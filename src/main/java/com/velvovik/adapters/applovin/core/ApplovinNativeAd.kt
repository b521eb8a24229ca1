/*
 * Wraps a mediation native ad as a MAX native ad and answers MAX's view hooks with fixed values:
 * preparation succeeds, runs on the main thread, and the container is not clickable.
 */
package com.velvovik.adapters.applovin.core

import android.view.View
import android.view.ViewGroup
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.velvovik.mediation.MediationNativeAd as CasNativeAd

internal class ApplovinNativeAd(
        val casNative: CasNativeAd,
        builder: MaxNativeAd.Builder
    ) : MaxNativeAd(builder) {

        override fun prepareForInteraction(
            list: MutableList<View>?,
            container: ViewGroup?
        ): Boolean = true

        override fun shouldPrepareViewForInteractionOnMainThread(): Boolean = true

        override fun isContainerClickable(): Boolean = false
    }
