// Stand-in for androidx.navigationevent's dispatcher (shrunk i7.c_2; not served as a jar). Handlers
// are kept in the order added; a back gesture from an input goes to the last enabled handler of that
// input's priority (0 overlay, 1 default), or to the fallback when none at default priority is
// enabled. Inputs hear through h_2.b whether their priority has an enabled handler.
package i7

import androidx.navigationevent.NavigationEventHandler

class c_2(private val fallback: () -> Unit) {
    private val handlers = ArrayList<NavigationEventHandler>()
    private val inputs = ArrayList<h_2>()

    /** Adds an input at default priority. */
    fun b(input: h_2) = c(input, 1)

    /** Adds an input at the given priority. */
    fun c(input: h_2, priority: Int) {
        input.dispatcher = this
        input.priority = priority
        inputs += input
        input.hasEnabledHandlers = hasEnabledHandlers(priority)
        input.b(input.hasEnabledHandlers)
    }

    internal fun removeHandler(handler: NavigationEventHandler) {
        if (handlers.remove(handler)) {
            handler.dispatcher = null
            update()
        }
    }

    internal fun update() {
        for (input in inputs.toList()) {
            val now = hasEnabledHandlers(input.priority)
            if (now != input.hasEnabledHandlers) {
                input.hasEnabledHandlers = now
                input.b(now)
            }
        }
    }

    internal fun dispatchBackCompleted(priority: Int) {
        if (priority != 1) return
        handlers.lastOrNull { it.isEnabled() }?.onBackCompleted() ?: fallback()
    }

    private fun hasEnabledHandlers(priority: Int) = priority == 1 && handlers.any { it.isEnabled() }

    companion object {
        /** Adds a handler at default priority. */
        @JvmStatic
        fun a(dispatcher: c_2, handler: NavigationEventHandler) {
            handler.removeFromDispatcher()
            handler.dispatcher = dispatcher
            dispatcher.handlers += handler
            dispatcher.update()
        }
    }
}
