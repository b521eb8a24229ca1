// Stand-in for a codec description of a merged media library (readable name): its name.
package app.media.codec

class CodecInfo(val name: String)
