package app.onboarding

import com.inmobi.media.NavRestoreOrGraph
import org.landato.sword.MainActivity

/** The finish page's Main: back to the main menu, dropping the add-on pages above it. */
class BackHomePageAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.navController.navigate(NavRestoreOrGraph.MAIN) { popUpTo(NavRestoreOrGraph.MAIN) { inclusive = true } }
    }
}
