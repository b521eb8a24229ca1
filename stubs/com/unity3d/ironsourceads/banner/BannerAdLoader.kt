// Stand-in for Unity/ironSource BannerAdLoader (ad network) with the shrunk static it calls.
package com.unity3d.ironsourceads.banner

class BannerAdLoader {
    companion object {
        @JvmStatic fun b(target: com.ironsource.Bb) {}
    }
}
