/*
 * Works as a DisposableEffect block: each invocation creates a new LifecycleEffect for the
 * activity, adds it to the owner's lifecycle, and returns a disposal result that removes exactly
 * that observer.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: MainActivity
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = LifecycleEffect(activity)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
