/*
 * Pairs an owner with the analytics observer, so that a() removes that observer from the owner's
 * lifecycle.
 */
package app.onboarding

import androidx.lifecycle.LifecycleOwner
import app.onboarding.AnalyticsLifecycleObserver as ModLifecycleObserver

class ModLifecycleDisposable(
    val owner: LifecycleOwner,
    val observer: ModLifecycleObserver
) : q0.f0_2 {

    override fun a() {
        owner.lifecycle.removeObserver(observer)
    }
}
