// Stand-in for a listener-set event interface of a merged library (readable name).
package common

interface PurchaseCallbacks {
    interface Event {
        fun invoke(listener: Any?)
    }
}
