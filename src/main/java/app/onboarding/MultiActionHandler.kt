/*
 * One-argument function whose selector picks among three captured actions. Selector 0 attaches a
 * MainActivityObserver and returns its disposable. Selector 1 passes a received list to
 * ModelRequest.handleList. Any other selector closes a channel holder and emits the received
 * event. The casts depend on the captured values matching the selector.
 */
package app.onboarding

import androidx.lifecycle.LifecycleOwner
import app.channels.SinkHolder
import app.data.ModelRequest
import app.data.ModelSource
import app.events.EventValue
import app.flow.ChannelHolder
import org.landato.sword.MainActivity

// The type selects which of the captured actions runs.
class MultiActionHandler(
    private val type: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? =
        when (type) {
            0 -> {
                val owner = first as LifecycleOwner
                val activity = second as MainActivity
                val observer = MainActivityObserver(activity)
                owner.lifecycle.addObserver(observer)
                MainActivityDisposable(owner, observer)
            }
            1 -> {
                // The argument must be a List, and whatever handleList returns becomes this
                // function's result.
                ModelRequest.handleList(first as ModelSource.ModelApi, second as ModelRequest, argument as List<*>)
            }
            else -> {
                val channel = first as ChannelHolder
                val consumer = second as SinkHolder
                val newValue = argument as EventValue
                // The channel is closed without a cause before the event reaches the consumer, and
                // Unit is returned rather than a value.
                channel.close(null)
                consumer.emit(newValue)
                Unit
            }
        }
}
