// Stand-in for the analytics collector of a merged media library (readable name): the last event time per event flag.
package app.media.listener

class EventDispatcher(@JvmField val eventTimes: android.util.SparseArray<AnalyticsListener.EventTime>)
