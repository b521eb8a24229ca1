// Stand-in for the listener-set event interfaces of a merged media library (readable name).
package events

interface PurchaseCallbacks {
    interface Action {
        fun invoke(listener: Any?)
    }

    interface FinishedCallback {
        fun invoke(listener: Any?, flags: EventFlags)
    }
}
