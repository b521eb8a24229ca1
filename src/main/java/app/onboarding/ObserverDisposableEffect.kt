/*
 * A reusable body for DisposableEffect. Each call adds a new ScreenLifecycleObserver for the
 * activity to the owner's lifecycle. It returns an ObserverDisposable built from the owner and
 * that observer.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity

class ObserverDisposableEffect(
    private val owner: LifecycleOwner,
    private val activity: MainActivity
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = ScreenLifecycleObserver(activity)
        owner.lifecycle.addObserver(lifecycleObserver)
        return ObserverDisposable(owner, lifecycleObserver)
    }
}
