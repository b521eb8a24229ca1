/*
 * Effect body that registers a ModGuideObserver for the activity on the owner's lifecycle and
 * returns a ModScreenDisposer over that owner and observer; it does not use
 * WallpapersLifecycleObserver.
 */
package app.onboarding

import app.onboarding.ModScreen.ModScreenDisposer

import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity

class WallpapersLifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val activity: MainActivity
) : (q0.g0_2) -> Any {
    override fun invoke(effectScope: q0.g0_2): Any {
        val observer = ModGuideObserver(activity = activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        return ModScreenDisposer(lifecycleOwner = lifecycleOwner, observer = observer)
    }
}
