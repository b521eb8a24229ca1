// Stand-in for a shrunk Chartboost SDK internal class: a declaration of the static a merged lambda calls.
package com.chartboost.sdk.impl

class vl_2 {
    companion object {
        @JvmStatic fun a(target: app.ads.AdClickTarget, view: android.view.View) {}
    }
}
