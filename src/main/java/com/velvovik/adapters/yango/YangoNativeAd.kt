package com.velvovik.adapters.yango

import android.content.Context
import android.view.ViewGroup
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.sdk.nativead.NativeAssets
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener

/**
 * Maps a Yandex native ad's text assets to content. The rendered view is bound to the Yandex ad,
 * whose click and impression events go to the ad's listener.
 */
class YangoNativeAd(
    private val nativeAd: NativeAd,
    context: Context
) : MediationNativeAd(), NativeAdEventListener {

    init {
        val assets = nativeAd.adAssets
        headline = assets.title
        body = assets.body
        callToAction = assets.callToAction
        adLabel = assets.domain
        creativeId = findCreativeId(nativeAd.info)
    }

    override fun onRenderedInView(
        view: ViewGroup,
        container: ViewGroup,
        assets: NativeAssets,
        listener: AdListener2
    ) {
        nativeAd.setNativeAdEventListener(this)
        nativeAd.bindNativeAd(view)
    }

    override fun onAdClicked() {
        listener?.onAdClicked(this)
    }

    override fun onImpression(impressionData: ImpressionData?) {
        listener?.onAdImpression(this)
    }
}
