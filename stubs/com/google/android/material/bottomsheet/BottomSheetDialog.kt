// Stand-in for Material Components' BottomSheetDialog (com.google.android.material, served only as
// an AAR): a plain dialog at the bottom of the window, with its behavior's draggable flag and state.
package com.google.android.material.bottomsheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

open class BottomSheetDialog(context: Context) : Dialog(context) {

    private var dismissWithAnimation = false
    private val behavior = BottomSheetBehavior()

    fun setDismissWithAnimation(dismissWithAnimation: Boolean) {
        this.dismissWithAnimation = dismissWithAnimation
    }

    fun getBehavior(): BottomSheetBehavior = behavior

    override fun onStart() {
        super.onStart()
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        // A shrunk static field of the class; the SDK only reads it to load the class.
        @JvmField
        var u: Any? = null
    }
}
