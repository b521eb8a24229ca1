// Stand-in for a video size type of a merged media library (readable name).
package video

class VideoDimensions
