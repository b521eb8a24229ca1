// Stand-in for media3's Player (served only as AAR) under the readable name the media UI files use:
// command availability and track selection parameters. Declaration only.
package app.media

interface PlaybackControl {
    fun isCommandAvailable(command: Int): Boolean
    fun getTrackSelectionParams(): TrackSelectionParams
    fun setTrackSelectionParams(params: TrackSelectionParams)
}
