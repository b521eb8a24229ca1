// Stand-in for Google UMP's ConsentInformation (the Google User Messaging Platform consent SDK).
// No consent server: an update answers on the main thread from its input. A manifest without the
// com.google.android.gms.ads.APPLICATION_ID meta-data fails as a publisher misconfiguration.
// Consent is required in the EEA (debug geography 1, or without one the device's country); the
// form is available unless the user is tagged under the age of consent. The answer is the IAB TCF
// data the form wrote to the default shared preferences (IABTCF_CmpSdkID 300).
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import java.util.Locale

class ConsentInformation internal constructor(internal val context: Context) {

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    private var updated = false
    private var required = false

    var isConsentFormAvailable = false
        private set

    val consentStatus: Int
        get() = when {
            !updated -> ConsentStatus.UNKNOWN
            !required -> ConsentStatus.NOT_REQUIRED
            PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_CmpSdkID", 0) == 300 ->
                ConsentStatus.OBTAINED
            else -> ConsentStatus.REQUIRED
        }

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener
    ) {
        Handler(Looper.getMainLooper()).post {
            if (context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString("com.google.android.gms.ads.APPLICATION_ID") == null) {
                failure.onConsentInfoUpdateFailure(FormError(FormError.ErrorCode.INVALID_OPERATION,
                    "Publisher misconfiguration: no com.google.android.gms.ads.APPLICATION_ID in the manifest."))
                return@post
            }
            val geography = params.debugSettings?.debugGeography ?: 0
            required = if (geography != 0) geography == 1 else Locale.getDefault().country in EEA
            isConsentFormAvailable = !params.tagForUnderAgeOfConsent
            updated = true
            success.onConsentInfoUpdateSuccess()
        }
    }

    private companion object {
        val EEA = setOf("AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU",
            "IS", "IE", "IT", "LV", "LI", "LT", "LU", "MT", "NL", "NO", "PL", "PT", "RO", "SK", "SI",
            "ES", "SE", "GB", "CH")
    }
}
