// Stand-in for a media-player type of a merged library (readable name).
package playback

class PlaybackEngine
