package app.onboarding

class StartScreenLifecycleDisposable(
    @JvmField val owner: androidx.lifecycle.r_2,
    @JvmField val observer: StartPageObserver
) : q0.f0_2 {
    override fun a() {
        owner.lifecycle.removeObserver(observer)
    }
}
