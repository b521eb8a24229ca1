// Stand-in for Maticoo's internal ad activity class: a declaration of the static a merged lambda calls
// (adapt2's Maticoo stand-in has no AdActivity; merge members there if it adds one).
package com.maticoo.sdk.core

class AdActivity {
    companion object {
        @JvmStatic fun a(activity: AdActivity) {}
    }
}
