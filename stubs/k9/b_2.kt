// Stand-in for Coil's BitmapFactoryDecoder (shrunk k9.b_2; Coil is a stand-in here): its image source
// a, options b and EXIF policy d; a_2 is its exception-catching source (a read error is kept in b and
// rethrown).
package k9

class b_2(@JvmField val a: o_2, @JvmField val b: r9.l_2, @JvmField val d: k_2) {
    class a_2(delegate: okio.Source) : okio.ForwardingSource(delegate) {
        @JvmField var b: Exception? = null

        override fun read(sink: okio.Buffer, byteCount: Long): Long = try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            b = e
            throw e
        }
    }
}
