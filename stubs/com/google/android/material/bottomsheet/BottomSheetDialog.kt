// Stands for Material Components' BottomSheetDialog (served only as an AAR): a dialog at the
// bottom of the screen whose behavior can be made not draggable and expanded (state 3).
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

open class BottomSheetDialog(context: Context) : Dialog(context) {

    var dismissWithAnimation = false

    val behavior = BottomSheetBehavior()

    override fun show() {
        window?.setGravity(Gravity.BOTTOM)
        if (behavior.state == 3) window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    class BottomSheetBehavior {
        var draggable = true
        private var current = 4

        val state: Int
            get() = current

        fun setState(state: Int) {
            current = state
        }
    }

    companion object {
        /** A static member the SDK reads to make sure this class is present. */
        @JvmField
        var u: Any? = null
    }
}
