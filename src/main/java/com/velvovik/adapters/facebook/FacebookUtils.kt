/*
 * Shared extensions for the adapters: converting SDK error codes to mediation errors, and
 * attaching a watermark from request parameters to any ad before it loads.
 */
package com.velvovik.adapters.facebook

import ads.AdError2
import com.velvovik.mediation.core.MediationAdRequest
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.ExtraHints

internal fun AdError.toMediationError(): AdError2 {
    return when(errorCode) {
        7001 -> AdError2.CONFIGURATION_ERROR
        1000 -> AdError2.NETWORK_ERROR
        1001 -> AdError2.NO_FILL
        // This code keeps the SDK message under code 10; unlisted codes keep their message under
        // code 0.
        7003 -> AdError2(10, errorMessage)
        else -> AdError2(0, errorMessage)
    }
}

internal fun Ad.applyMetaWatermark(request: MediationAdRequest) {
    // Without a "meta_watermark" parameter, no extra hints are set.
    val watermark = request.getStringParameter("meta_watermark") ?: return
    setExtraHints(ExtraHints.Builder().mediationData(watermark).build())
}
