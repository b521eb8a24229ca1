package app.onboarding

class StartScreenLifecycleDisposable(
    @JvmField val owner: androidx.lifecycle.LifecycleOwner,
    @JvmField val observer: StartPageObserver
) : q0.f0_2 {
    override fun a() {
        owner.lifecycle.removeObserver(observer)
    }
}
