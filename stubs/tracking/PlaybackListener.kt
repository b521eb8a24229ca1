// Stand-in for a playback listener of a merged media library (readable name): its event time type.
// Declaration only.
package tracking

interface PlaybackListener {
    class EventTime
}
