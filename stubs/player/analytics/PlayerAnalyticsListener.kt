// Stand-in for an analytics listener of a merged media library (readable name).
package player.analytics

interface PlayerAnalyticsListener {
    class EventTime
}
