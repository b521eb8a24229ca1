// Stand-in for the listener-set event interface of a merged media library (readable name).
package app.media.callbacks

interface PurchaseCallbacks {
    interface Callback {
        fun invoke(p0: Any?)
    }
}
