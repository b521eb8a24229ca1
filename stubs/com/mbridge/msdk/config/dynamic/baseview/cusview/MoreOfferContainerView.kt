// Stand-in for a Mintegral SDK internal view with the shrunk static it calls.
package com.mbridge.msdk.config.dynamic.baseview.cusview

class MoreOfferContainerView {
    companion object {
        @JvmStatic fun b(view: MoreOfferContainerView) {}
    }
}
