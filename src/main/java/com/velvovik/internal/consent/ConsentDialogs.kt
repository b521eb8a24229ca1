/*
 * Builds the consent bottom sheet by calling the Material BottomSheetDialog through reflection. It
 * also supplies the consent platform used when the simple dialog is not chosen.
 * createConsentDialog constructs the dialog for an activity, makes it non-cancelable and animated
 * on dismiss, loads the consent layout, then locks the sheet's behavior as non-draggable and
 * expanded. Any reflective failure is thrown to the caller; SimpleGdprDialog catches it and builds
 * its own sheet instead.
 */
package com.velvovik.internal.consent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.velvovik.sdk.android.LayoutIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.reflect.InvocationTargetException

abstract class ConsentDialogs {

    companion object {
        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
        )
        /**
         * Returns the dialog unshown, so the caller must bind its views and call show. The
         * declared exceptions, and a null behavior failing at javaClass, all propagate to the
         * caller.
         */
        fun createConsentDialog(activity: Activity): Dialog {
            // Loads the Material class before reflective access
            BottomSheetDialog.u

            val dialog = BottomSheetDialog::class.java.getConstructor(Context::class.java)
                .newInstance(activity) as Dialog

            BottomSheetDialog::class.java.getMethod("setCancelable", Boolean::class.javaPrimitiveType)
                .invoke(dialog, false)

            BottomSheetDialog::class.java.getMethod("setDismissWithAnimation", Boolean::class.javaPrimitiveType)
                .invoke(dialog, true)

            BottomSheetDialog::class.java.getMethod("setContentView", Int::class.javaPrimitiveType)
                .invoke(dialog, LayoutIds.cas_consent_layout)

            val bottomSheetBehavior = BottomSheetDialog::class.java.getMethod("getBehavior")
                .invoke(dialog)
            val behaviorClass = bottomSheetBehavior.javaClass

            behaviorClass.getMethod("setDraggable", Boolean::class.javaPrimitiveType)
                .invoke(bottomSheetBehavior, false)

            // 3 is the expanded state
            behaviorClass.getMethod("setState", Int::class.javaPrimitiveType)
                .invoke(bottomSheetBehavior, 3)

            return dialog
        }

        /**
         * Used by ConsentFlow.present whenever consentPlatform is not 1. The context passed there
         * is the application, not an activity.
         */
        @JvmStatic
        fun createPlatform(context: Context): ConsentPlatform {
            return UmpConsentManager(context)
        }
    }
}
