// Stand-in for a media-player controller of a merged library (readable name): its handler.
package app.playback

class PlaybackController(@JvmField val handler: android.os.Handler)
