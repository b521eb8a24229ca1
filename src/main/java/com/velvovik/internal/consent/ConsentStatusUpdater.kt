/*
 * Applies a finished consent status. For codes 1 to 4 it sets the GDPR and CCPA values on the
 * consent manager, persists them to private preferences, and folds them into a single result. It
 * then records the status on ConsentFlow, releases busy so present may run again, logs it, and may
 * run pending tracking events. It is queued by ConsentFlow.start, so it runs on the executor
 * rather than on the dialog's thread.
 */
package com.velvovik.internal.consent

import android.content.Context
import android.util.Log
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.services.ServiceLocator
import errorlog.ErrorLog

class ConsentStatusUpdater(
    @JvmField val status: Int,
    @JvmField val flow: ConsentFlow
) : Runnable {

    override fun run() {
        // Update status and save data into preferences
        var status = this.status
        val consentManager = ServiceLocator.consentManager
        // Codes outside 1 to 4, such as 10, 11 or 12, skip all updates and reach the flow
        // unchanged.
        if (status in 1..4) {
            when (status) {
                // Codes 1 and 2 come from the simple dialog's accept and decline buttons, and each
                // sets GDPR and CCPA to opposite values.
                1 -> {
                    consentManager.gdprStatus = 1
                    consentManager.ccpaStatus = 2
                }

                2 -> {
                    consentManager.gdprStatus = 2
                    consentManager.ccpaStatus = 1
                }

                3 -> {
                    // Resolve final status from IAB data
                    val iabData = ServiceLocator.iabData
                    // Only the first character counts: a string starting with '1' gives 1, any
                    // other first character gives 2, and a missing or empty string gives 0.
                    val purposeConsent = iabData.purposeConsents?.firstOrNull()
                    val personalized = when (purposeConsent) {
                        null -> 0
                        '1' -> 1
                        else -> 2
                    }
                    consentManager.gdprStatus = personalized

                    // Uses the third character of the US privacy string; for example, "1YN-" gives
                    // 'N' and so 2. A shorter or missing string gives 0.
                    val uspPrivacy = iabData.uspString?.getOrNull(2)
                    val ccpa = when (uspPrivacy) {
                        'Y' -> 1
                        'N' -> 2
                        else -> 0
                    }
                    consentManager.ccpaStatus = ccpa
                }

                else -> {
                    consentManager.gdprStatus = 0
                    consentManager.ccpaStatus = 0
                }
            }
            // Save data into preferences
            ServiceLocator.contextProvider.context?.let { context ->
                try {
                    val sp = context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                    sp.edit().apply {
                        // A value of 0 removes the key instead of storing 0, and apply writes
                        // asynchronously.
                        if (consentManager.gdprStatus == 0) {
                            remove("privacy_gdpr")
                        } else {
                            putInt("privacy_gdpr", consentManager.gdprStatus)
                        }
                        if (consentManager.ccpaStatus == 0) {
                            remove("privacy_ccpa")
                        } else {
                            putInt("privacy_ccpa", consentManager.ccpaStatus)
                        }
                        apply()
                    }
                } catch (e: Throwable) {
                    ErrorLog.log("Edit CAS Prefs failed ", e, ServiceLocator, Log.ERROR)
                }
            }
            // Example: 1, 2 and 3 all leave here as 3, so the flow only sees obtained, while 4
            // stays not required.
            if (status != 4) {
                status = 3
            }
        }
        flow.status = status
        flow.busy = false
        flow.logStatus(status)

        if (!ServiceLocator.isConsentDone()) {
            TrackingHelper.runPendingEvents(ServiceLocator.pendingContent)
        }
    }
}
