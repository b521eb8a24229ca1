package adutils

import errors.AdError2

/** Monetrix errors: 204 is no fill (code 3), 1 an SDK that is not initialized (code 7). */
fun com.monetrix.adsdk.api.AdError.mapMonetrixError(): AdError2 = when (code) {
    204 -> AdError2(3, message)
    1 -> AdError2(7, message)
    else -> AdError2(0, message)
}

/**
 * Mintegral reports failures as text: an empty campaign list is no fill (code 3), a missing
 * message an internal error.
 */
fun String?.mapMintegralError(): AdError2 = when {
    this == null -> AdError2(0, null)
    contains("EXCEPTION_RETURN_EMPTY") || contains("no ads", ignoreCase = true) -> AdError2(3, this)
    contains("not initialized", ignoreCase = true) -> AdError2(7, this)
    else -> AdError2(0, this)
}

/**
 * Pangle error codes: 20001 is no fill (code 3), a negative code an SDK that is not ready
 * (code 7); others keep the message under code 0.
 */
fun Int.mapPangleErrorCode(message: String?): AdError2 = when {
    this == 20001 -> AdError2(3, message)
    this < 0 -> AdError2(7, message)
    else -> AdError2(0, message)
}

/** The network table's entry for this network id. */
fun Int.findNetworkById(): com.velvovik.internal.mediation.MediationConstants =
    app.adshelper.AdHelper.findNetworkById(this)
