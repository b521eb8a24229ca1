// Stand-in for a shrunk Vungle SDK internal class (its ad activity's back handling): a declaration of
// the static a merged lambda calls.
package com.vungle.ads.internal.ui

class l_2 {
    companion object {
        @JvmStatic fun b(listener: l_2) {}
        @JvmStatic fun a(listener: l_2, view: android.view.View, insets: app.viewtree.WindowInsetsState): app.viewtree.WindowInsetsState = insets
    }
}
