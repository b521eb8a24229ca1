// Stand-in for an event source of a merged library (readable name): its payload, and its listener list under a lock with a callback when the last listener leaves.
package app.dispatch

open class AdEvent(@JvmField val payload: Any?) {
    @JvmField val lock = Any()
    @JvmField val listeners: MutableList<Any?> = ArrayList()

    /** Called when the listener list has become empty; a subclass says what that means. */
    open fun onListenersEmpty() {}
}
