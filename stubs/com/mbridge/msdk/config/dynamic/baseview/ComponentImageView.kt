// Stand-in for a Mintegral SDK internal image view: a declaration of the static a merged lambda calls.
package com.mbridge.msdk.config.dynamic.baseview

class ComponentImageView {
    companion object {
        @JvmStatic fun a(view: ComponentImageView, clicked: android.view.View) {}
    }
}
