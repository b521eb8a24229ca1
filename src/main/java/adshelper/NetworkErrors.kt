package adshelper

import com.maticoo.sdk.ad.utils.error.Error
import errors.AdError2
import net.kidoz.sdk.KidozError

/**
 * Maticoo load and show errors: code 204 is no fill (code 3), 301 not ready (code 1), 121 an SDK
 * that is not initialized (code 7); others keep the SDK message under code 0.
 */
fun mapMaticooError(error: Error): AdError2 = when (error.code) {
    204 -> AdError2(3, error.message)
    301 -> AdError2(1, error.message)
    121 -> AdError2(7, error.message)
    else -> AdError2(0, error.message)
}

/**
 * Kidoz errors: code 1 (SDK not initialized) becomes code 7, code 3 (not loaded) code 1; others
 * keep the SDK message under code 0.
 */
fun mapKidozError(error: KidozError): AdError2 = when (error.code) {
    1 -> AdError2(7, error.message)
    3 -> AdError2(1, error.message)
    else -> AdError2(0, error.message)
}
