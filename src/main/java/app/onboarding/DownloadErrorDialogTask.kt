/*
 * Handles a mod download error. With showGuide set, it only navigates to the mod guide route and
 * returns. Otherwise it reports an AppMetrica event and shows a dialog whose retry button hands
 * mod, activity and strings to PurchaseConfirmClickListener.
 */
package app.onboarding

import android.app.AlertDialog
import io.appmetrica.analytics.AppMetrica
import org.landato.sword.MainActivity
import org.landato.sword.R
import org.landato.sword.pzuotxmodel.Mod
import app.navigation.ActionLambda

class DownloadErrorDialogTask(
    val showGuide: Boolean,
    val activity: MainActivity,
    val mod: Mod,
    val strings: Function1<Int, Unit>
) : Runnable {

    override fun run() {
        if (showGuide) {
            activity.navController.a(
                "pzuotxModGuidePpzuotx",
                ActionLambda(2)
            )
            return
        }

        try {
            // Any exception from analytics is swallowed, so the dialog is still shown.
            AppMetrica.reportEvent("ModDownloadingPage:LoadError")
        } catch (e: Exception) {
        }

        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.pzuotx_ModDownloadingPpzuotx_err_title))
            .setMessage(activity.getString(R.string.pzuotx_ModDownloadingPpzuotx_err_subtitle))
            .setPositiveButton(
                activity.getString(R.string.pzuotx_ModDownloadingPpzuotx_err_repeat),
                PurchaseConfirmClickListener(mod, activity, strings)
            )
            .setNegativeButton(
                activity.getString(R.string.pzuotx_ModDownloadingPpzuotx_err_close),
                com.revenuecat.purchases.utils.b_2(activity, 1)
            )
            .create()
            .apply {
                // With setCancelable(false), back presses and outside taps do not dismiss the
                // dialog, which leaves the two buttons as the way to close it.
                setCancelable(false)
                show()
            }
    }
}
