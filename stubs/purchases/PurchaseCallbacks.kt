// Stand-in for the listener-set event interface of a merged media library (readable name): an event
// delivered to one listener.
package purchases

interface PurchaseCallbacks {
    interface Listener {
        fun invoke(listener: Any?)
    }
}
