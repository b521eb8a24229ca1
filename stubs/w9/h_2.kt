// Stand-in for Coil's shrunk bitmap helpers (w9.h_2) that only another kind of a merged app lambda
// (CacheDirProvider) reads: the bitmap configs it may transform.
package w9

import android.graphics.Bitmap

object h_2 {
    /** A dimension in pixels for the scale (Coil's toPx): declaration only. */
    @JvmStatic
    fun e(dimension: Any?, scale: s9.f_2): Int = throw UnsupportedOperationException("stand-in")

    @JvmField
    val a: Array<Bitmap.Config> = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
