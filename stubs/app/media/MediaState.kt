// Stand-in for a media state type of a merged media library (readable name; declaration).
package app.media

open class MediaState
