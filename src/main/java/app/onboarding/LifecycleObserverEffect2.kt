package app.onboarding

import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity

/** DisposableEffect body of onboarding page 2: registers an [Onboarding2Observer] on the owner's lifecycle. */
class LifecycleObserverEffect2(
    val lifecycleOwner: LifecycleOwner,
    val activity: MainActivity,
) : (q0.g0_2) -> Any {
    /**
     * Each call adds a new observer. The returned disposable receives that same owner and
     * observer.
     */
    override fun invoke(scope: q0.g0_2): Any {
        val observer = Onboarding2Observer(activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        return OnboardingLifecycleDisposable(lifecycleOwner, observer)
    }
}
