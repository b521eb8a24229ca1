package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup

/**
 * The SDK's own bottom sheet for the consent dialog, used when Material's is not in the app: a
 * dialog at the bottom of the screen; behavior state 3 shows it expanded to the full width.
 */
class ConsentBottomSheetDialog(context: Context) : Dialog(context) {

    var dismissWithAnimation = false

    /** Null until ensureBehavior creates it. */
    var behavior: Behavior? = null
        private set

    fun ensureBehavior() {
        if (behavior == null) behavior = Behavior()
    }

    override fun show() {
        window?.setGravity(Gravity.BOTTOM)
        if (behavior?.state == 3) window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.show()
    }

    class Behavior {
        var draggable = true
        private var current = 4

        val state: Int
            get() = current

        fun setState(state: Int) {
            current = state
        }
    }
}
