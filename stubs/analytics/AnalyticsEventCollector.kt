// Stand-in for a merged media library's analytics collector (readable name): the current event time, sending an event to its listeners, and its listener set. Declarations only.
package analytics

import app.media.listener.AnalyticsListener
import events.PurchaseCallbacks

abstract class AnalyticsEventCollector {
    @JvmField var listeners: Listeners = Listeners()

    abstract fun currentEventTime(): AnalyticsListener.EventTime

    abstract fun sendEvent(eventTime: AnalyticsListener.EventTime, event: Int, action: PurchaseCallbacks.Action)

    open class Listeners {
        open fun release() {}
    }
}
