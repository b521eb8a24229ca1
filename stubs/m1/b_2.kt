// Stand-in for Compose UI's Offset (shrunk m1.b_2; Compose is a stand-in here): g = a packed offset
// (x in the high 32 bits, y in the low, as float bits) as text.
package m1

object b_2 {
    @JvmStatic
    fun g(packed: Long): String {
        val x = Float.fromBits((packed ushr 32).toInt())
        val y = Float.fromBits(packed.toInt())
        return "Offset($x, $y)"
    }
}
