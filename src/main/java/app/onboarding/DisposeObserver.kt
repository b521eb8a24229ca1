/*
 * Disposable-effect result that removes an Onboarding1PageObserver from the lifecycle it was
 * registered on when the effect leaves composition.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

public class DisposeObserver(lifecycleOwner: LifecycleOwner, observer: Onboarding1PageObserver) : DisposableEffectResult {
    private final var lifecycleOwner: LifecycleOwner

    private final var observer: Onboarding1PageObserver
    /**
     * Removal targets the captured owner, so it must be the same owner the observer was added to.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

    init {
        this.lifecycleOwner = lifecycleOwner
        this.observer = observer
    }
}
