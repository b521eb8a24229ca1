/*
 * Hands the mediation layer an InMobi banner that was created elsewhere, returning it as the ad
 * view.
 */
package com.velvovik.adapters.inmobi

import android.view.View
import android.widget.FrameLayout
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationAdBase
import com.velvovik.mediation.core.MediationViewAd
import com.inmobi.ads.InMobiBanner

internal class InMobiBannerView(val bannerView: InMobiBanner) : MediationAdBase(), MediationViewAd {

    override fun createView(request: BannerAdRequest, listener: AdListener2): View {
        // The banner is detached from a FrameLayout parent so it can be added to a new container;
        // a parent of any other type is left in place.
        val view: View = bannerView
        (view.parent as? FrameLayout)?.removeView(view)
        return view
    }
}
