// Stand-in for Coil's ExifData (shrunk k9.i_2; Coil is a stand-in here): flipped a, rotation degrees
// b; c = none.
package k9

class i_2(@JvmField val a: Boolean, @JvmField val b: Int) {
    companion object {
        @JvmField val c = i_2(false, 0)
    }
}
