/*
 * Holds banner request settings as a BannerSize plus a size slot from 0 to 3, and converts them to
 * layout parameters in pixels. The first size comes from the format; later sizes come from a
 * prepared request or from setTemplate. canStartLoad accepts only banner requests of the same
 * size.
 */
package com.velvovik.internal.content.banner

import ads.BannerSize
import android.view.ViewGroup
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.AdFormat

open class BannerAdConfig(type: AdFormat, casID: String) : NativeAdRequest(type, casID), BannerAdRequest {

    /**
     * MEDIUM_RECTANGLE and NATIVE start in slot 2 and every other format in slot 0. adSize is
     * derived from this slot, so this declaration must come first.
     */
    final override var sizeIndex: Int = if (type == AdFormat.MEDIUM_RECTANGLE || type == AdFormat.NATIVE) 2 else 0
        private set
    final override var adSize: BannerSize = if (sizeIndex == 2) BannerSize.MEDIUM_RECTANGLE else BannerSize.BANNER
        private set

    /**
     * Size is copied only from requests implementing BannerAdRequest.
     */
    final override fun onPrepared(request: AdContentRequest) {
        super.onPrepared(request)
        if (request is BannerAdRequest) {
            adSize = request.adSize
            sizeIndex = request.sizeIndex
        }
    }

    final override fun canStartLoad(request: AdContentRequest): Boolean {
        return request is BannerAdRequest && request.adSize == adSize
    }

    final override fun onViewAdReady(ad: MediationViewAd) {
        onContentLoaded(ad, null)
    }

    /**
     * The nearest standard size picks slots 0 to 2, and anything else gets slot 3. Unless the
     * format is NATIVE, it becomes MEDIUM_RECTANGLE for slot 2, INLINE_BANNER for inline sizes,
     * and BANNER otherwise.
     */
    final override fun setTemplate(value: BannerSize) {
        if (adSize != value) {
            adSize = value
            val id = value.closestStandard()
            sizeIndex = when (id) {
                BannerSize.BANNER -> 0
                BannerSize.LARGE -> 1
                BannerSize.MEDIUM_RECTANGLE -> 2
                else -> 3
            }
            if (format != AdFormat.NATIVE) {
                format = if (sizeIndex == 2)
                    AdFormat.MEDIUM_RECTANGLE
                else if (value.isInline()) AdFormat.INLINE_BANNER
                else AdFormat.BANNER
            }
        }
    }

    /**
     * Slots 0 to 2 use their standard size and slot 3 uses adSize. dp are rounded to the nearest
     * pixel: 320 dp at density 2.625 gives 840.5, which becomes 840.
     */
    final override fun getLayoutParams(): ViewGroup.LayoutParams {
        var size = adSize
        val display = ServiceLocator.contextService.applicationContext().resources.displayMetrics
        when (sizeIndex) {
            0 -> size = BannerSize.BANNER
            1 -> size = BannerSize.LARGE
            2 -> size = BannerSize.MEDIUM_RECTANGLE
        }
        val density = display.density
        return ViewGroup.LayoutParams(
            (size.width * density + 0.5f).toInt(),
            (size.height * density + 0.5f).toInt()
        )
    }

    /**
     * Always uses adSize, with the height capped at 250 dp. A 300 by 600 size at density 2 gives
     * 600 by 500 pixels.
     */
    final override fun getMaxLayoutParams(): ViewGroup.LayoutParams {
        val size = adSize
        val display = ServiceLocator.contextService.applicationContext().resources.displayMetrics
        var height = size.height
        if (height >= 250) height = 250
        val density = display.density
        return ViewGroup.LayoutParams(
            (size.width * density + 0.5f).toInt(),
            (height * density + 0.5f).toInt()
        )
    }
}
