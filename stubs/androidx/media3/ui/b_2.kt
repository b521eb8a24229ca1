// Stand-in for a shrunk media3 UI view (media3 is served only as AAR): the animated value G and the
// region b it redraws. Declaration only.
package androidx.media3.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

open class b_2(context: Context) : View(context) {
    @JvmField var G: Float = 0f
    @JvmField val b: Rect = Rect()
}
