/*
 * Bundles a selector with two captured values into a one-argument function. Selector 0 attaches a
 * StartPageObserver to a lifecycle and returns its disposable handle. Any other selector marks a
 * Recomposer shut down. The casts only succeed when the captured values match the selector.
 */
package app.onboarding

import androidx.compose.runtime.Recomposer
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import org.landato.sword.MainActivity

// The type selects which of the captured actions runs.
class ActivityEffectHandler(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? =
        when (type) {
            0 -> {
                val owner = first as LifecycleOwner
                val activity = second as MainActivity
                val observer = StartPageObserver(activity)
                owner.lifecycle.addObserver(observer)
                // The handle keeps owner and observer together so disposing it can detach this
                // exact observer.
                StartScreenLifecycleDisposable(owner, observer)
            }
            else -> {
                val recomposer = first as Recomposer
                val exception = second as Throwable?
                val fallback = argument as Throwable?
                synchronized(recomposer.stateLock) {
                    // With no captured exception the close cause is null whatever the argument.
                    // Otherwise a non-cancellation argument is added as suppressed: an
                    // IllegalStateException plus an IOException yields one cause carrying both.
                    val failure = exception?.let { ex ->
                        fallback?.let { outer ->
                            if (outer !is CancellationException) ex.addSuppressed(outer)
                        }
                        ex
                    }
                    // Both writes happen inside the lock, so code holding the lock sees the cause
                    // and the ShutDown state together.
                    recomposer.closeCause = failure
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                Unit
            }
        }
}
