/*
 * Shows the app's own consent bottom sheet when no stored decision settles the status, and turns
 * the user's button press into a status. prepare marks the platform as shown and calls show, so a
 * rescheduled run goes straight to show. show first derives a status from the consent manager and
 * IAB data. A non-zero status ends the run without any UI, while 0 builds the dialog, binds its
 * texts and listeners, and shows it. The accept and decline buttons end the run with 1 or 2.
 */
package com.velvovik.internal.consent

import logging.AdLog
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.android.DrawableIds
import com.velvovik.sdk.android.LayoutIds
import com.velvovik.sdk.android.StringIds
import com.velvovik.sdk.android.ViewIds

class SimpleGdprDialog : ConsentPlatform(), View.OnClickListener {

    /**
     * Holds only the dialog currently on screen; dismissDialog clears it.
     */
    @JvmField
    var dialog: Dialog? = null

    override fun prepare() {
        // Set before show so that a later run, such as a retry scheduled by finishWith, skips
        // prepare.
        shown = true
        try {
            show()
        } catch (e: Throwable) {
            AdLog.log(ServiceLocator.consentFlow, "Show failed ${Log.getStackTraceString(e)}", Log.WARN)
            finishWith(10)
        }
    }

    override fun show() {
        // Drops any dialog left from an earlier show before a new one can be built.
        dismissDialog()
        val consentManager = ServiceLocator.consentManager
        val status: Int
        // Example: with no purpose consents, geoType 1 and a stored gdprStatus of 1, status
        // becomes 1 and the run ends at once; ConsentStatusUpdater then reports it as 3. A
        // gdprStatus of 0 leaves status at 0, and the dialog is shown.
        if (consentManager.status == 1) {
            // Unavailable
            status = 5
        } else {
            val iabData = ServiceLocator.iabData
            when {
                iabData.purposeConsents != null -> {
                    // Obtained
                    status = 3
                }
                // When regionKnown is set or no region is known, geoType decides alone: 1 uses the
                // stored status, and any other value means not required.
                regionKnown || consentManager.region == null -> {
                    AdLog.log(ServiceLocator.consentFlow, "Debugging geography $geoType", Log.WARN)
                    status = if (geoType == 1) {
                        consentManager.gdprStatus
                    } else {
                        // Not required
                        4
                    }
                }
                else -> {
                    // Otherwise a GDPR or "ccpa" region uses the stored status, and every other
                    // region needs no consent.
                    status = if (consentManager.isGdprRegion() || consentManager.region == "ccpa") {
                        consentManager.gdprStatus
                    } else {
                        // Not required
                        4
                    }
                }
            }
        }
        // Calls the base finishWith directly, since the dialog was just dismissed.
        if (status != 0) {
            dismissDialog()
            super.finishWith(status)
            return
        }
        try {
            // A null activity means findActivity has already reported status 12, so nothing is
            // shown.
            val activity = findActivity()
            if (activity != null) {
                val dialog = try {
                    // Any reflective failure falls back to building ConsentBottomSheetDialog
                    // directly with the same settings.
                    ConsentDialogs.createConsentDialog(activity)
                } catch (e: Throwable) {
                    // Fall back to the bundled bottom sheet dialog
                    ConsentBottomSheetDialog(activity).also { sheet ->
                        sheet.setCancelable(false)
                        sheet.dismissWithAnimation = true
                        sheet.setContentView(LayoutIds.cas_consent_layout)
                        // The behavior can be null after setContentView, so ensureBehavior creates
                        // it before the non-null assertion below.
                        if (sheet.behavior == null) {
                            sheet.ensureBehavior()
                        }
                        val behavior = sheet.behavior!!
                        behavior.draggable = false
                        behavior.setState(3)
                    }
                }
                // Views are bound before show, and the dialog is stored only after show returns,
                // so a failed show leaves dialog null.
                bindDialog(dialog, activity)
                dialog.show()
                this.dialog = dialog
            }
        } catch (e: Throwable) {
            // Failures from binding or showing, including a missing accept button, end the run
            // with 10.
            AdLog.log(ServiceLocator.consentFlow, "Create GDPR dialog failed ${Log.getStackTraceString(e)}", Log.WARN)
            dismissDialog()
            super.finishWith(10)
        }
    }

    /**
     * Makes sure the dialog is gone when the run ends through this override, including status 12
     * from findActivity and 10 from run.
     */
    override fun finishWith(status: Int) {
        dismissDialog()
        super.finishWith(status)
    }

    fun dismissDialog() {
        // IllegalArgumentException is swallowed without logging and other errors are logged; in
        // every case dialog is cleared afterwards.
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // Ignored
        } catch (e: Throwable) {
            AdLog.log(ServiceLocator.consentFlow, "Dismiss dialog failed ${Log.getStackTraceString(e)}", Log.WARN)
        }
        dialog = null
    }

    fun bindDialog(dialog: Dialog, activity: Activity) {
        dialog.findViewById<TextView>(ViewIds.cas_consent_body)?.apply {
            text = Html.fromHtml(
                "${activity.packageManager.getApplicationLabel(activity.applicationInfo)} personalizes your " +
                        "advertising experience by showing you ads that our partners believe are more " +
                        "relevant and useful to you. Refer to our <a href=\"https://privacy.example/privacy-policy/\">Privacy Policy</a> " +
                        "for details.",
                32
            )
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The accept button is required: a layout without it throws here, and show turns that into
        // status 10.
        dialog.findViewById<Button>(ViewIds.cas_consent_accept)!!.apply {
            setOnClickListener(this@SimpleGdprDialog)
            backgroundTintList = null

            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(0xFF4285F4.toInt())
                // Converts 20 dp to pixels with rounding; at density 2.75 this is 55.5, truncated
                // to 55.
                cornerRadius = (20 * activity.resources.displayMetrics.density + 0.5f).toInt().toFloat()
            }
        }

        dialog.findViewById<TextView>(ViewIds.cas_consent_decline)?.apply {
            setOnClickListener(this@SimpleGdprDialog)
            // The "ccpa" region swaps the decline label for the do-not-sell string, and the third
            // info row below changes with it.
            if (ServiceLocator.consentManager.region == "ccpa") {
                text = resources.getText(StringIds.cas_consent_do_not_sell)
            }
        }

        dialog.findViewById<LinearLayout>(ViewIds.cas_consent_agrees)?.apply {
            addView(createInfoRow(activity, "You would like a personalized ad experience", DrawableIds.cas_megaphone))
            addView(createInfoRow(activity, "You help to keep our content free for everyone", DrawableIds.cas_heart))
            if (ServiceLocator.consentManager.region == "ccpa") {
                addView(createInfoRow(activity, "You authorize the sale or sharing of device information", DrawableIds.cas_file))
            } else {
                addView(createInfoRow(activity, "You authorize the store or access to device information", DrawableIds.cas_file))
            }
        }
    }

    companion object {
        /**
         * Create a TextView row with icon and text.
         */
        @JvmStatic
        fun createInfoRow(activity: Activity, text: String, image: Int): TextView {
            return TextView(activity).apply {
                setText(text)
                setTextColor(Color.BLACK)
                // Converts 5 dp to pixels with rounding; at density 2.75 this is 14.25, truncated
                // to 14.
                compoundDrawablePadding = (5 * activity.resources.displayMetrics.density + 0.5f).toInt()
                setCompoundDrawablesRelativeWithIntrinsicBounds(image, 0, 0, 0)
            }
        }

    }

    override fun onClick(view: View?) {
        // Clicks on views other than the two buttons are ignored.
        if (view == null) return
        when (view.id) {
            ViewIds.cas_consent_accept -> {
                // Disabling the button first stops a second tap from finishing twice. The base
                // finishWith is called because the dialog is already dismissed.
                view.isEnabled = false
                dismissDialog()
                super.finishWith(1)
            }
            ViewIds.cas_consent_decline -> {
                view.isEnabled = false
                dismissDialog()
                super.finishWith(2)
            }
        }
    }
}
