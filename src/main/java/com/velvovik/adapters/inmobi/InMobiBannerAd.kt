/*
 * Creates an InMobi banner for a banner request, puts it in a FrameLayout sized from the request
 * and starts loading it. Load results flow through an InMobiBannerListener bound to this ad and
 * the request.
 */
package com.velvovik.adapters.inmobi

import android.widget.FrameLayout
import com.velvovik.internal.content.nativead.NativeAdRequest as ContentAdRequest
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.BiddableUnit
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.sdk.base.AdExecutor
import com.inmobi.ads.InMobiBanner

internal class InMobiBannerAd(
    request: BannerAdRequest,
    placementId: Long
) : MediationAdBase(), BidAd, ExtendedAd {

    private val bannerListener = InMobiBannerListener()
    val banner: InMobiBanner

    init {
        bannerListener.ad = this
        bannerListener.requestCallback = request

        val context = request.context

        banner = InMobiBanner(context, placementId)
        banner.setExtras(InMobiUtils.buildExtras(request))
        // Auto refresh is off, so the banner only changes when this code loads it.
        banner.setEnableAutoRefresh(false)
        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        banner.setListener(bannerListener)

        val container = FrameLayout(context)
        val inmobiSize = request.createLayoutParams()
        container.layoutParams = inmobiSize
        // The banner gets the container's exact width and height.
        container.addView(banner, FrameLayout.LayoutParams(
            inmobiSize.width, inmobiSize.height))

        // A bid response loads its markup bytes and a biddable request only preloads, both with
        // revenuePrecision 1. Any other request loads normally with precision 2.
        val markup = request.bidResponse
        if (markup != null) {
            revenuePrecision = 1
            banner.load(markup.toByteArray())
        } else if (request is BiddableUnit) {
            revenuePrecision = 1
            banner.getPreloadManager().preload()
        } else {
            revenuePrecision = 2
            banner.load()
        }
    }

    override val bidMarkup: String
        get() = "Not used"

    override fun loadContent(adRequest: ContentAdRequest, timeLeft: Double, factory: Int) {
        bannerListener.requestCallback = adRequest as BannerAdRequest
        // Finishes a preload started in init. The listener's callback is replaced first so the
        // result reaches the new request.
        AdExecutor.post { banner.getPreloadManager().load() }
    }

    override fun reportLoss(price: Double, mediatorID: Int, networkID: Int) {
    }
}
