/*
 * DisposableEffect body for the mod page. Each run attaches a fresh AnalyticsLifecycleObserver to
 * the page lifecycle. It returns a ModLifecycleDisposable holding that same owner and observer, so
 * disposal can remove exactly the observer this run added.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity
import app.onboarding.ModScreen2.ModLifecycleDisposable as ModPageDisposableEffectResult

class ModPageObserverEffect(
    private val pageLifecycle: LifecycleOwner,
    private val activity: MainActivity,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = AnalyticsLifecycleObserver(activity)
        pageLifecycle.lifecycle.addObserver(observer)
        return ModPageDisposableEffectResult(pageLifecycle, observer)
    }
}
