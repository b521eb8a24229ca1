/*
 * DisposableEffect body that attaches a new Onboarding2Observer for the activity to the given
 * lifecycle owner. It returns an OnboardingLifecycleDisposable holding both, so disposal can
 * remove that same observer.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity
import app.onboarding.Onboarding2Observer as Onboarding2PageObserver
import app.onboarding.OnboardingLifecycleDisposable as OnboardingDisposableEffectResult

class SecondObserverEffect2(
    private val activity2: LifecycleOwner,
    private val activity: MainActivity,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = Onboarding2PageObserver(activity)
        // Each effect run registers a fresh observer, so the returned handle is what ties this
        // run's observer to its cleanup.
        activity2.lifecycle.addObserver(observer)
        return OnboardingDisposableEffectResult(activity2, observer)
    }
}
