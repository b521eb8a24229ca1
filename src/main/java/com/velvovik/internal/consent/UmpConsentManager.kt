/*
 * Drives the User Messaging Platform consent flow: prepare() requests a consent info update, whose
 * success callback calls show(), which either finishes at once with a status code or loads and
 * shows the consent form. The class registers itself as the listener for every load, update and
 * dismiss callback, so each outcome ends in a finishWith code or, for two recognised error
 * messages, in fallbackToSimple(). updateRequested blocks a second update request until one of the
 * update callbacks clears it. loadedForm holds a loaded form only while no activity was found to
 * show it.
 */
package com.velvovik.internal.consent

import android.content.Context
import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import manager.AdManager
import logging.AdLog

class UmpConsentManager(
    context: Context
) : ConsentPlatform(),
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentForm.OnConsentFormDismissedListener {

    private val consentInfo = UserMessagingPlatform.getConsentInformation(context)
    /**
     * Set just before requestConsentInfoUpdate and cleared in both update callbacks, so prepare()
     * calls made while a request is outstanding return early.
     */
    private var updateRequested = false
    /**
     * Kept when a form loads but no activity is found, so a later show() can present it without
     * loading again; it is cleared before each show so a form is presented only once.
     */
    private var loadedForm: ConsentForm? = null

    override fun prepare() {
        if (updateRequested) return

        val activity = findActivity() ?: return

        AdLog.log(ServiceLocator.consentLogger, "Request Consent info update", 2)

        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(ServiceLocator.privacy.taggedAudience == 1)
            .apply {
                val testDevices = AdManager.settings.testDeviceIds
                // Debug settings are attached only when regionKnown is set or test device ids
                // exist; forced testing follows regionKnown alone, so test devices by themselves
                // get the debug geography without forced testing.
                if (regionKnown || testDevices.isNotEmpty()) {
                    setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity)
                            .setDebugGeography(geoType)
                            .setForceTesting(regionKnown)
                            .also { settings ->
                                testDevices.forEach {
                                    settings.addTestDeviceHashedId(it)
                                }
                            }.build()
                    )
                }
            }.build()
        updateRequested = true
        consentInfo.requestConsentInfoUpdate(activity, params, this, this)
    }

    override fun show() {
        val status = consentInfo.consentStatus
        // Order matters: NOT_REQUIRED finishes with 4 before form availability is checked, and a
        // missing form finishes with 5 even when consent was already obtained.
        if (status == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
            finishWith(4)
            return
        }

        if (!consentInfo.isConsentFormAvailable) {
            finishWith(5)
            return
        }

        if (status == ConsentInformation.ConsentStatus.OBTAINED) {
            finishWith(3)
            return
        }

        val form = loadedForm
        if (form != null) {
            val activity = findActivity() ?: return
            // Cleared before showing so that a second show() loads a fresh form instead of reusing
            // this one.
            loadedForm = null
            AdLog.log(ServiceLocator.consentLogger, "Show Google UMP form", 3)
            form.show(activity, this)
            return
        }

        AdLog.log(ServiceLocator.consentLogger, "Load Consent form", 2)

        UserMessagingPlatform.loadConsentForm(ServiceLocator.contextService.getApplication(), this, this)
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        // Stored first so that, if no activity is found, the form stays cached for the next
        // show().
        loadedForm = form
        val activity = findActivity() ?: return
        loadedForm = null
        AdLog.log(ServiceLocator.consentLogger, "Show Google UMP form", 3)
        form.show(activity, this)
    }

    override fun onConsentFormLoadFailure(error: FormError) {
        handleFormError(error)
    }

    override fun onConsentInfoUpdateSuccess() {
        AdLog.log(ServiceLocator.consentLogger, "Update Consent info success", 2)
        updateRequested = false
        // show() runs inside try so that any exception thrown while presenting or loading the form
        // is logged and ends the flow with code 10 instead of escaping the callback.
        shown = true

        try {
            show()
        } catch (e: Throwable) {
            AdLog.log(ServiceLocator.consentLogger, "Show failed " + Log.getStackTraceString(e), 5)
            finishWith(10)
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        updateRequested = false
        handleFormError(error)
    }

    override fun onConsentFormDismissed(error: FormError?) {
        // Obtained consent counts as success even if the dismissal carried an error, which is only
        // logged; otherwise a clean dismissal finishes with 4 and an error goes through
        // handleFormError.
        if (consentInfo.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            error?.let {
                AdLog.log(ServiceLocator.consentLogger, "Dismissed with error: ${it.message}", 6)
            }
            finishWith(3)
            return
        }
        if (error == null) {
            finishWith(4)
        } else {
            handleFormError(error)
        }
    }

    fun handleFormError(error: FormError) {
        AdLog.log(ServiceLocator.consentLogger, "${error.message} | Code ${error.errorCode}", 6)
        // Maps error codes to finish codes: connectivity and timeout errors give 11, a destroyed
        // activity gives 12, and anything unrecognised gives 10; two message prefixes switch to
        // fallbackToSimple() and return without finishing.
        when (error.errorCode) {
            FormError.ErrorCode.INTERNAL_ERROR -> {
                val message = error.message
                if (message.startsWith("Invalid response from server")) {
                    fallbackToSimple()
                    return
                }
                finishWith(10)
            }

            FormError.ErrorCode.INTERNET_ERROR -> finishWith(11)

            FormError.ErrorCode.INVALID_OPERATION -> {
                if (error.message == "Activity is destroyed.") {
                    finishWith(12)
                } else {
                    val message = error.message
                    if (message.startsWith("Publisher misconfiguration: ")) {
                        fallbackToSimple()
                        return
                    }
                    finishWith(10)
                }
            }

            FormError.ErrorCode.TIME_OUT -> finishWith(11)

            else -> {
                finishWith(10)
            }
        }
    }
}
