// Stand-in for a media-player holder of a merged library (readable name).
package player

class PlayerHolder(@JvmField val listener: androidx.media3.exoplayer.e_2.b_2)
