// Stand-in for a media-player event type of a merged library (readable name).
package app.media.adapters

class PlaybackEvent
