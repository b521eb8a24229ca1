// Stand-in for Coil's decode Options (shrunk r9.l_2; Coil is a stand-in here): context a, bitmap config
// b, colour space c, size d, scale e, allow inexact size f, allow RGB 565 g, premultiplied h.
// Declaration only.
package r9

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace

class l_2(
    @JvmField val a: Context, @JvmField val b: Bitmap.Config?, @JvmField val c: ColorSpace?, @JvmField val d: s9.g_2,
    @JvmField val e: s9.f_2, @JvmField val f: Boolean, @JvmField val g: Boolean, @JvmField val h: Boolean
)
