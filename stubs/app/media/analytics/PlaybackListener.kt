// Stand-in for a playback listener of a merged media library (readable name): its event info.
package app.media.analytics

interface PlaybackListener {
    class EventInfo
}
