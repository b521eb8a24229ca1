/*
 * Reads semicolon-separated extra-key lists from a request, maps a loaded MAX ad to an integer
 * network id, and turns MaxError codes into AdError2 values. getNetworkId takes the adapter class
 * name from the ad, or else from the first waterfall response in the AD_LOADED state. It then
 * trims the name to a short form and looks it up in a fixed table.
 */
package com.velvovik.adapters.applovin

import android.util.Log
import com.applovin.impl.a3_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxNetworkResponseInfo
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.MediationAdRequest
import errors.AdError2

/**
 * Null when the parameter is absent; otherwise the value split on ';'.
 */
internal fun MediationAdRequest.getTrueExtraKeys() = getStringParameter(format.keyPrefix() + "_extra_keys_true")?.split(";")

internal fun MediationAdRequest.getFalseExtraKeys() = getStringParameter(format.keyPrefix() + "_extra_keys_false")?.split(";")

internal fun getNetworkId(ad: MaxAd): Int {
    val classNameFull = try {
        (ad as? a3_2)?.b()?.takeIf { it.endsWith("MediationAdapter") }
    } catch (e: Throwable) {
        null
    } ?: run {
        if (ad is a3_2 && ServiceLocator.isDebugEnabled()) {
            Log.e("CAS.AI_C", "Failed to get adapter class name")
        }
        ad.waterfall?.networkResponses?.firstOrNull {
            it.adLoadState == MaxNetworkResponseInfo.AdLoadState.AD_LOADED
        }?.mediatedNetwork?.adapterClassName ?: run {
            if (ServiceLocator.isDebugEnabled()) {
                Log.w("CAS.AI_C", "(D) Not found adapter for loaded ad: " + ad.networkName)
            }
            // With no loaded response to name the adapter, the ad is counted as id 5, the same id
            // as "AppLovin".
            return 5
        }
    }
    // Strip the package and the "MediationAdapter" suffix when present
    val className = classNameFull.substring(
        classNameFull.lastIndexOf('.') + 1
    ).removeSuffix("MediationAdapter")
    if (ServiceLocator.isDebugEnabled()) {
        Log.d("CAS.AI_C", "(D) Found network: $className")
    }
    // Example: "com.applovin.mediation.adapters.GoogleMediationAdapter" is cut to "Google" and
    // yields 0; alias pairs such as "Pangle" and "ByteDance" share one id.
    return when (className) {
        "Google" -> 0

        "Vungle" -> 1

        "Chartboost" -> 3

        "UnityAds" -> 4

        "AppLovin" -> 5

        "Facebook" -> 9

        "InMobi" -> 10

        "Inneractive" -> 11

        "MyTarget" -> 12

        "IronSource" -> 14

        "Yandex" -> 15

        "HyprMX" -> 16

        "Smaato" -> 18

        "BigoAds", "MDBigoAds" -> 19

        "Ogury", "OguryPresage" -> 20

        "GoogleAdManager" -> 30

        "PubMatic" -> 33

        "Mintegral" -> 23

        "Pangle", "ByteDance" -> 24

        "ALYsoNetwork", "YsoNetwork" -> 25

        "Madex" -> 21

        "StartApp" -> 7

        "Maticoo" -> 27

        "Verve" -> 29

        else -> {
            // Logged whatever the debug flag says; every unknown name shares id 32.
            Log.w("CAS.AI_C", "Loaded custom network: $className")
            32
        }
    }
}

fun MaxError.toSdkError(): AdError2 = when (code) {
    -1009, -1000 -> AdError2.NO_CONNECTION

    204 -> AdError2.NO_FILL

    -1001 -> AdError2.TIMEOUT

    -1 -> {
        // Code 10 is used only when the message starts with "Disabled ad format"; the text is the
        // mediated network's message when it is not empty, else MAX's own.
        val errorCode = if (message.startsWith("Disabled ad format")) 10 else 0
        val mediatedError = mediatedNetworkErrorMessage
        AdError2(
            errorCode,
            if (mediatedError.isEmpty()) message else mediatedError
        )
    }

    -23 -> AdError2(12, null)

    -24, -5213 -> {
        AdError2.NOT_READY
    }

    -5603 -> AdError2(10, "Ad Unit ID is invalid or disabled")

    -5602 -> AdError2(1, message)

    -5214 -> AdError2.REACHED_CAP

    -5205 -> AdError2.NOT_READY

    -5001 -> if (message.startsWith("MAX")) AdError2.NO_FILL
    else AdError2(0, message)

    else -> {
        val mediatedError = mediatedNetworkErrorMessage
        AdError2(
            0,
            if (mediatedError.isEmpty()) message else mediatedError
        )
    }
}
