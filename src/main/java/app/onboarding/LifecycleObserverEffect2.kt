package app.onboarding

import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity

/** DisposableEffect body: registers an [Onboarding3Observer] on the owner's lifecycle. */
class LifecycleObserverEffect2(
    val lifecycleOwner: LifecycleOwner,
    val activity: MainActivity,
) : (q0.g0_2) -> Any {
    /**
     * Each call adds a new observer. The returned disposable receives that same owner and
     * observer.
     */
    override fun invoke(scope: q0.g0_2): Any {
        val observer = Onboarding3Observer(activity)
        lifecycleOwner.lifecycle.addObserver(observer)
        return OnboardingLifecycleDisposable(lifecycleOwner, observer)
    }
}
