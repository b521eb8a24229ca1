package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.velvovik.sdk.android.LayoutIds
import com.velvovik.sdk.android.ViewIds

/**
 * The SDK's own bottom sheet, used when Material's BottomSheetDialog cannot be created. The
 * content sits at the bottom of cas_design_bottom_sheet_dialog; a tap outside it cancels when the
 * dialog is cancelable.
 */
internal class ConsentBottomSheetDialog(context: Context) : Dialog(context) {

    @JvmField
    var dismissWithAnimation = false

    @JvmField
    var behavior: Behavior? = null

    private var cancelable = true

    fun ensureBehavior() {
        if (behavior == null) behavior = Behavior()
    }

    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        cancelable = flag
    }

    override fun setContentView(layoutResID: Int) {
        val container = layoutInflater.inflate(LayoutIds.cas_design_bottom_sheet_dialog, null)
        val coordinator = container.findViewById<FrameLayout>(ViewIds.coordinator)!!
        val sheet = layoutInflater.inflate(layoutResID, coordinator, false)
        coordinator.addView(sheet, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        container.findViewById<View>(ViewIds.touch_outside)!!.setOnClickListener {
            if (cancelable && isShowing) cancel()
        }
        super.setContentView(container)
    }

    /** Whether the sheet can be dragged, and its state (3 expanded, 4 collapsed). */
    class Behavior {
        @JvmField
        var draggable = true

        @JvmField
        var state = 4

        fun setState(state: Int) {
            this.state = state
        }
    }
}
