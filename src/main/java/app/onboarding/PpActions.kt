package app.onboarding

import android.content.Intent
import android.net.Uri
import com.inmobi.media.LoadDoneAction
import com.inmobi.media.NavRestoreOrGraph
import org.landato.sword.MainActivity
import org.landato.sword.R

/** The privacy policy page's Read: opens the policy (its address is the pzuotxpp setting) in a browser. */
class PpOpenAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.pzuotxpp))))
    }
}

/** The privacy policy page's Agree: on to the main menu, popping the policy page. */
class PpAgreeAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        activity.navController.navigate(NavRestoreOrGraph.MAIN) { popUpTo(LoadDoneAction.PP) { inclusive = true } }
    }
}
