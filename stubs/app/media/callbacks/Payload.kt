// Stand-in for a payload type of a merged media library (readable name; declaration).
package app.media.callbacks

open class Payload
