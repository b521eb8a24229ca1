/*
 * Effect body that creates a MainLifecycleObserver2 for the activity, registers it on the owner's
 * lifecycle and returns a MainScreenDisposer built from that same owner and observer.
 */
package app.onboarding

import app.onboarding.MainScreen.MainScreenDisposer

import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity

class MainLifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val activity: MainActivity
) : (q0.g0_2) -> Any {
    override fun invoke(effectScope: q0.g0_2): Any {
        val observer = MainLifecycleObserver2(activity = activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        return MainScreenDisposer(lifecycleOwner = lifecycleOwner, observer = observer)
    }
}
