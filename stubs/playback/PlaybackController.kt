// Stand-in for a media-player interface of a merged library (readable name): its listener and position types.
package playback

interface PlaybackController {
    interface Listener

    class PlaybackPosition
}
