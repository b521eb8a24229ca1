// Stand-in for Compose's colour-space transfer function (DoubleFunction; Compose is a stand-in here)
// under the readable name the merged lambdas use: a function of one double.
package graphics

fun interface DoubleOperator {
    fun transform(value: Double): Double
}
