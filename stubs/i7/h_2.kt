// Stand-in for androidx.navigationevent's input (shrunk i7.h_2): a source of back gestures added to
// a dispatcher (stubs/i7/c_2); b() hears whether its priority now has an enabled handler.
package i7

abstract class h_2 {
    internal var dispatcher: c_2? = null
    internal var priority = 1
    internal var hasEnabledHandlers = false

    open fun b(enabled: Boolean) {
    }

    /** Sends a completed back gesture to the dispatcher this input was added to. */
    protected fun dispatchBackCompleted() {
        dispatcher?.dispatchBackCompleted(priority)
    }
}
