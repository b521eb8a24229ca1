// Stand-in for a playback-session type of a merged media library (readable name).
package app.media.listener

class PlaybackSession
