// Stand-in for a media-player error type of a merged library (readable name).
package playback

class PlaybackError
