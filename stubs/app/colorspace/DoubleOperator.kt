// Stand-in for Compose's colour-space transfer function (DoubleFunction; Compose is a stand-in here)
// under the readable name and method a merged lambda class uses.
package app.colorspace

fun interface DoubleOperator {
    fun apply(value: Double): Double
}
