package app.onboarding

import android.content.Intent
import android.net.Uri
import org.landato.sword.MainActivity

/** The update screen's button: opens the store page of the app's package. */
class UpdateOpenAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }
}
