// Stand-in for Coil's DecodeResult (shrunk k9.f_2; Coil is a stand-in here): the drawable and whether
// it was sampled.
package k9

class f_2(@JvmField val a: android.graphics.drawable.Drawable, @JvmField val b: Boolean)
