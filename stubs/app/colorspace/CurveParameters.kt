// Stand-in for Compose's colour-space transfer parameters (Compose is a stand-in here) under a
// readable name: the curve's g, a, b, c, d, e, f.
package app.colorspace

class CurveParameters(
    @JvmField val gamma: Double, @JvmField val a: Double, @JvmField val b: Double, @JvmField val c: Double,
    @JvmField val d: Double, @JvmField val e: Double = 0.0, @JvmField val f: Double = 0.0
)
