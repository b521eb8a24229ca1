/*
 * Acts as a DisposableEffect block that registers a PageLifecycleObserver for the activity on the
 * owner's lifecycle and unregisters it when the effect is disposed.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity
import app.onboarding.PageLifecycleObserver as PageLifecycleObserver0

class SecondObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: MainActivity
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // A new observer is built on each invocation and captured by onDispose, so removal always
        // targets the instance added here.
        val lifecycleObserver = PageLifecycleObserver0(activity, 0)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return scope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
}
