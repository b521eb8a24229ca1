// Stand-in for kotlinx.serialization's plugin helper constants (shrunk jm.b2_2): the empty
// serializer array, declared beside jm.a2_2.
package jm

object b2_2 {
    @JvmField
    val a: Array<Any?> = arrayOfNulls(0)
}
