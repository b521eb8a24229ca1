/*
 * Disposal handle whose a() detaches the stored observer from the owner's lifecycle.
 */
package app.onboarding

class OnboardingLifecycleDisposable(
    @JvmField val owner: androidx.lifecycle.LifecycleOwner,
    @JvmField val observer: Onboarding2Observer
) : q0.f0_2 {
    override fun a() {
        owner.lifecycle.removeObserver(observer)
    }
}
