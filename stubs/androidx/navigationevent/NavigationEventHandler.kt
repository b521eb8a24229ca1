// Stand-in for androidx.navigationevent's handler (the library is not served as a jar): a back
// handler that a navigation-event dispatcher (stubs/i7/c_2) asks whether it is enabled and hands a
// completed back gesture to.
package androidx.navigationevent

abstract class NavigationEventHandler {
    internal var dispatcher: i7.c_2? = null

    abstract fun isEnabled(): Boolean

    abstract fun onBackCompleted()

    /** Tells the dispatcher that isEnabled() may have changed. */
    fun enabledChanged() {
        dispatcher?.update()
    }

    /** Leaves the dispatcher it was added to. */
    fun removeFromDispatcher() {
        dispatcher?.removeHandler(this)
    }
}
