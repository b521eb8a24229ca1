// Stand-in for the player listener of a merged media library (readable name): the callbacks merged lambdas make.
package app.media

interface PlayerEvents {
    interface Listener {
        fun onCues(cues: List<*>) {}
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        fun onMetadata(metadata: androidx.media3.common.Metadata) {}
        fun onSkipSilenceEnabledChanged(enabled: Boolean) {}
        fun onPlayerErrorChanged(error: playback.PlaybackError?) {}
    }
}
