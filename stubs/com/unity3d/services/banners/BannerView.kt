// Stand-in for Unity Ads' BannerView (Unity Ads has no adapter here): a declaration of the static a
// merged lambda calls.
package com.unity3d.services.banners

class BannerView {
    companion object {
        @JvmStatic fun a(view: BannerView) {}
    }
}
