// Stand-in for Google UMP's UserMessagingPlatform (the Google User Messaging Platform consent SDK):
// one ConsentInformation per application; a form loads on the main thread when the last update
// found one available.
package com.google.android.ump

import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }

    private var information: ConsentInformation? = null

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation =
        information?.takeIf { it.context === context.applicationContext }
            ?: ConsentInformation(context.applicationContext).also { information = it }

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        success: OnConsentFormLoadSuccessListener,
        failure: OnConsentFormLoadFailureListener
    ) {
        val info = getConsentInformation(context)
        Handler(Looper.getMainLooper()).post {
            if (info.isConsentFormAvailable) {
                success.onConsentFormLoadSuccess(ConsentForm(info.context))
            } else {
                failure.onConsentFormLoadFailure(
                    FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built."))
            }
        }
    }
}
