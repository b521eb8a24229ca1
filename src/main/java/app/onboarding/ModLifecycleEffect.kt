/*
 * Builds a LifecycleStateObserver from activity, mod, the effect scope and stateHolder, and adds
 * it to lifecycleOwner's lifecycle. It returns a ModDetailObserverHandle holding that same owner
 * and observer, and each call registers a new observer.
 */
package app.onboarding

import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity
import org.landato.sword.pzuotxmodel.Mod

/** DisposableEffect body: registers a [LifecycleStateObserver] on the owner's lifecycle. */
class ModLifecycleEffect(
    val lifecycleOwner: LifecycleOwner,
    val activity: MainActivity,
    val mod: Mod,
    val stateHolder: q0.q1_2,
) : (q0.g0_2) -> Any {
    override fun invoke(scope: q0.g0_2): Any {
        val observer = LifecycleStateObserver(activity, mod, scope, stateHolder)
        lifecycleOwner.lifecycle.addObserver(observer)
        return ModDetailObserverHandle(lifecycleOwner, observer)
    }
}
