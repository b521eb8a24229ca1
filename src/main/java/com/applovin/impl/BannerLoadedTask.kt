package com.applovin.impl

import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.velvovik.adapters.applovin.core.AdViewBridge
import com.velvovik.adapters.applovin.core.BaseBridge
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationViewAd

/**
 * An SDK task; kind 1 hands a Core banner bridged into MAX to the MAX listener as loaded: its view
 * is created for the request on the main thread.
 */
internal class BannerLoadedTask(
    private val ad: MediationAd,
    private val request: BannerAdRequest,
    private val bridge: AdViewBridge,
    private val listener: MaxAdViewAdapterListener,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val view = (ad as MediationViewAd).createView(request, bridge)
                listener.onAdViewAdLoaded(view, BaseBridge.getCreativeBundle(ad))
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
