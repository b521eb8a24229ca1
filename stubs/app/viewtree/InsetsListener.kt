// Stand-in for androidx.core's OnApplyWindowInsetsListener (served only as AAR) under the readable
// name a merged lambda class uses.
package app.viewtree

import android.view.View

fun interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState
}
