// Stand-in for the Kidoz banner (net.kidoz.ads.banner): load answers loaded, or failed when the
// SDK is not initialized; once attached to a window a loaded banner reports shown and impression.
package net.kidoz.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import net.kidoz.sdk.Kidoz
import net.kidoz.sdk.KidozError

interface KidozBannerAdCallback {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: KidozError)
    fun onAdShown()
    fun onAdFailedToShow(error: KidozError)
    fun onAdImpression()
    fun onAdClosed()
}

class KidozBannerView(context: Context) : FrameLayout(context) {
    private var callback: KidozBannerAdCallback? = null
    private var loaded = false

    fun setBannerCallback(callback: KidozBannerAdCallback?) { this.callback = callback }

    fun load() {
        loaded = Kidoz.isInitialised()
        val ok = loaded
        Handler(Looper.getMainLooper()).post {
            if (ok) callback?.onAdLoaded() else callback?.onAdFailedToLoad(KidozError(1, "SDK not initialized"))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded) {
            callback?.onAdShown()
            callback?.onAdImpression()
        }
    }

    fun destroy() {
        loaded = false
        callback = null
    }
}
