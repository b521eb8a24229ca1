// Stand-in for Mintegral MBBannerView (public API name; ad network).
package com.mbridge.msdk.out

class MBBannerView {
    fun release() {}
}
