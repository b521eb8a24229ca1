// Stand-in for Coil's decode paint (shrunk k9.l_2.a; Coil is a stand-in here): a filtering paint.
package k9

import android.graphics.Paint

object l_2 {
    @JvmField val a = Paint(Paint.FILTER_BITMAP_FLAG)
}
