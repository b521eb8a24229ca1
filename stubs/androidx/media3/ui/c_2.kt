// Stand-in for media3's player control view (shrunk androidx.media3.ui.c_2; served only as AAR): its
// settings popup l, the popup margin m and the popup-size update q. Declaration only.
package androidx.media3.ui

import android.content.Context
import android.view.View
import android.widget.PopupWindow

open class c_2(context: Context) : View(context) {
    @JvmField var l: PopupWindow = PopupWindow(context)
    @JvmField var m: Int = 0

    open fun q() {}
}
