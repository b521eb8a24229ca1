// Stands for Google's User Messaging Platform (com.google.android.ump), served only as an AAR:
// the calls the SDK's consent flow makes. The stand-in answers as outside any consent region:
// the info update succeeds, consent is not required and no form is available.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError(val errorCode: Int, val message: String) {
    object ErrorCode {
        const val INTERNAL_ERROR = 1
        const val INTERNET_ERROR = 2
        const val INVALID_OPERATION = 3
        const val TIME_OUT = 4
    }
}

class ConsentDebugSettings private constructor(
    val debugGeography: Int,
    val forceTesting: Boolean,
    val testDeviceHashedIds: List<String>
) {
    class Builder(context: Context) {
        private var geography = 0
        private var forceTesting = false
        private val ids = ArrayList<String>()

        fun setDebugGeography(geography: Int) = apply { this.geography = geography }
        fun setForceTesting(force: Boolean) = apply { forceTesting = force }
        fun addTestDeviceHashedId(id: String) = apply { ids.add(id) }
        fun build() = ConsentDebugSettings(geography, forceTesting, ids)
    }
}

class ConsentRequestParameters private constructor(
    val tagForUnderAgeOfConsent: Boolean,
    val debugSettings: ConsentDebugSettings?
) {
    class Builder {
        private var underAge = false
        private var debug: ConsentDebugSettings? = null

        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { this.underAge = underAge }
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = apply { debug = settings }
        fun build() = ConsentRequestParameters(underAge, debug)
    }
}

interface ConsentInformation {
    val consentStatus: Int
    val isConsentFormAvailable: Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener,
        failure: OnConsentInfoUpdateFailureListener
    )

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
}

interface ConsentForm {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

object UserMessagingPlatform {

    private val information = object : ConsentInformation {
        private var updated = false

        override val consentStatus: Int
            get() = if (updated) ConsentInformation.ConsentStatus.NOT_REQUIRED else ConsentInformation.ConsentStatus.UNKNOWN

        override val isConsentFormAvailable: Boolean
            get() = false

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            success: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            failure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            updated = true
            success.onConsentInfoUpdateSuccess()
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = information

    /** No form is available outside consent regions. */
    @JvmStatic
    fun loadConsentForm(
        context: Context,
        success: OnConsentFormLoadSuccessListener,
        failure: OnConsentFormLoadFailureListener
    ) {
        failure.onConsentFormLoadFailure(FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built."))
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }
}
