/*
 * Wraps an onboarding page's lifecycle hook as a function that DisposableEffect can run: each call
 * attaches a new OnboardingScreenObserver and returns a LifecycleDisposable for it.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity
import app.onboarding.OnboardingPageObserver as OnboardingScreenObserver
import app.onboarding.AboutObserverHandle as LifecycleDisposable

class OnboardingDisposableEffect(private val owner: LifecycleOwner, private val activity: MainActivity) :
    (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Each invoke builds a fresh observer, so running it twice registers two separate observers.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = OnboardingScreenObserver(activity)
        owner.lifecycle.addObserver(observer)
        return LifecycleDisposable(owner, observer)
    }
}
