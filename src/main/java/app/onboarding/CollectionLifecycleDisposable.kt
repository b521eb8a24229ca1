/*
 * Keeps an owner and observer pair, so that a() later removes that same observer from the owner's
 * lifecycle.
 */
package app.onboarding

import androidx.lifecycle.LifecycleOwner
import app.onboarding.MainLifecycleObserver as CollectionLifecycleObserver

class CollectionLifecycleDisposable(
    val owner: LifecycleOwner,
    val observer: CollectionLifecycleObserver
) : q0.f0_2 {

    override fun a() {
        owner.lifecycle.removeObserver(observer)
    }
}
