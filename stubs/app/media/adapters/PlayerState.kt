// Stand-in for a media-player state of a merged library (readable name): the fields merged lambdas read.
package app.media.adapters

class PlayerState(
    @JvmField val playWhenReady: Boolean,
    @JvmField val playWhenReadyReason: Int,
    @JvmField val playerError: playback.PlaybackError?,
)
