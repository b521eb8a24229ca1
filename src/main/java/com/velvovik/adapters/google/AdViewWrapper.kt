/*
 * Wraps an already created Google AdView as a mediation view ad: createView returns that same view
 * for any request, and destroy runs the base cleanup before destroying the view on the main
 * thread.
 */
package com.velvovik.adapters.google

import android.view.View
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.sdk.base.AdExecutor as TaskManager
import com.google.android.gms.ads.AdView

class AdViewWrapper(@JvmField val adView: AdView) : BaseMediationAd(),
    MediationViewAd {

    override fun createView(request: BannerAdRequest, adListener: AdListener2): View = adView

    override fun destroy() {
        super.destroy()
        TaskManager.runOnMain {
            adView.destroy()
            true
        }
    }
}
