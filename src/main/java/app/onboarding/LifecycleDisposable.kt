/*
 * Ends lifecycle observation started in a DisposableEffect by removing the observer from its owner
 * when the effect is disposed.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDisposable(
    val lifecycleOwner: LifecycleOwner,
    val observer: MorePageObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
