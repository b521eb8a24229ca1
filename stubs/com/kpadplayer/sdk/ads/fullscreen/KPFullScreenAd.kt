// Stand-in for the Kidoz player's full-screen ad (com.kpadplayer.sdk.ads.fullscreen.KPFullScreenAd):
// loaded until shown; show reports shown, impression, then closed through the subclass.
package com.kpadplayer.sdk.ads.fullscreen

import android.os.Handler
import android.os.Looper

abstract class KPFullScreenAd {
    private var loaded = true

    fun isLoaded() = loaded

    fun show() {
        val wasLoaded = loaded
        loaded = false
        Handler(Looper.getMainLooper()).post { if (wasLoaded) reportShow() else reportShowFailed() }
    }

    protected abstract fun reportShow()
    protected abstract fun reportShowFailed()
}
