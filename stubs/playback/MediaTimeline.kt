// Stand-in for a media timeline type of a merged library (readable name).
package playback

class MediaTimeline
