// Stand-in for a media sink callback of a merged library (readable name): the player listener it reports to.
package sink

class SinkCallback(@JvmField val playerListener: androidx.media3.exoplayer.e_2.b_2)
