// Stand-in for media3's player control view (shrunk androidx.media3.ui.c_2; served only as AAR): its
// player k0, settings adapter g (its texts j), settings popup l, the popup margin m and the
// popup-size update q; a_2 is its inner listener (this$0$ = the view). Declaration only.
package androidx.media3.ui

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import app.media.PlaybackControl

open class c_2(context: Context) : View(context) {
    @JvmField var k0: PlaybackControl? = null
    @JvmField var g: g_2 = g_2(arrayOfNulls(2))
    @JvmField var l: PopupWindow = PopupWindow(context)
    @JvmField var m: Int = 0

    open fun q() {}

    class a_2(@JvmField val `this$0$`: c_2)

    class g_2(@JvmField val j: Array<String?>)
}
