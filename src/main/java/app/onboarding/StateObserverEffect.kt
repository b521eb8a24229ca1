/*
 * Wraps a lifecycle hook for a screen with two Boolean states as a function for DisposableEffect:
 * each call passes the activity and both states to a new StateScreenObserver, registers it on the
 * owner's lifecycle and returns a StateLifecycleDisposable for them.
 */
package app.onboarding

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import org.landato.sword.MainActivity
import app.onboarding.SubscriptionPageObserver as StateScreenObserver
import app.onboarding.AboutObserverHandle as StateLifecycleDisposable

class StateObserverEffect(
    private val owner: LifecycleOwner,
    private val activity: MainActivity,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>
    ) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * The MutableState objects are passed, not their current values, so the observer holds the
     * same state instances the screen uses.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = StateScreenObserver(activity, firstState, secondState)
        owner.lifecycle.addObserver(observer)
        return StateLifecycleDisposable(owner, observer)
    }
}
