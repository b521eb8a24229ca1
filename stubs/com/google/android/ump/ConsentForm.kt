// Stand-in for Google UMP's ConsentForm (the Google User Messaging Platform consent SDK): a dialog
// with Consent and Do not consent buttons. The answer is written as IAB TCF data to the default
// shared preferences (all purposes 1 or 0, gdprApplies 1, CMP id 300) before the dismissed
// listener is called.
package com.google.android.ump

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.preference.PreferenceManager

class ConsentForm internal constructor(private val context: Context) {

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
        val answer = { consent: Boolean ->
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("IABTCF_PurposeConsents", (if (consent) "1" else "0").repeat(10))
                .putInt("IABTCF_gdprApplies", 1)
                .putInt("IABTCF_CmpSdkID", 300)
                .commit()
            listener.onConsentFormDismissed(null)
        }
        AlertDialog.Builder(activity)
            .setMessage("Consent to the use of your data for personalized ads?")
            .setCancelable(false)
            .setPositiveButton("Consent") { _, _ -> answer(true) }
            .setNegativeButton("Do not consent") { _, _ -> answer(false) }
            .show()
    }
}
