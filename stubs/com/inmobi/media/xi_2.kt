// Stand-in for a shrunk InMobi SDK internal class.
package com.inmobi.media

open class xi_2(context: android.content.Context) : android.view.View(context) {
    companion object {
        @JvmStatic fun a(target: xi_2) {}
    }
}
