package com.velvovik.internal.content.nativead

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.velvovik.mediation.MediationNativeAd

/**
 * A native ad shown over the whole screen in a dialog: the subclass builds the view, a click on
 * the close area (enabled after closeDelay ms) closes it and tells the ad's listener.
 */
abstract class NativeAdHolder(
    activity: Activity,
    val ad: MediationNativeAd,
    val closeDelay: Long,
    val interaction: Int
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen), View.OnClickListener {

    /** The countdown shown until the close button appears; null once it ends. */
    @JvmField
    var countdownTimer: AdCountdownTimer? = null

    abstract fun createView(): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createView())
    }

    override fun onClick(view: View) {
        countdownTimer?.cancel()
        dismiss()
        ad.listener?.onAdHidden(ad)
    }
}
