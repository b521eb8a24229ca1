// Stand-in for Compose's colour-space transfer curves (Compose is a stand-in here) under a readable
// name: the parametric curve y = (a·x + b)^g + e for x >= d, else c·x + f, sign kept.
package app.colorspace

import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign

object TransferCurves {
    @JvmField val values = FloatArray(0)

    @JvmStatic
    fun evaluate(p: CurveParameters, x: Double): Double {
        val ax = abs(x)
        val y = if (ax >= p.d) (p.a * ax + p.b).pow(p.gamma) + p.e else p.c * ax + p.f
        return y * sign(x).let { if (it == 0.0) 1.0 else it }
    }
}
