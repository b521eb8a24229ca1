package dialog

import androidx.compose.runtime.MutableState
import app.onboarding.navigateToSubscriptions
import org.landato.sword.MainActivity

/** The subscribe dialog's confirm: closes the dialog and opens the subscription screen. */
class DialogCallback(val activity: MainActivity, val showDialog: MutableState<in Boolean>) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
        navigateToSubscriptions(activity)
    }
}
