// Stand-in for the Kidoz interstitial (net.kidoz.ads.fullscreen.interstial): a load answers
// loaded, or failed when the SDK is not initialized.
package net.kidoz.ads.fullscreen.interstial

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kpadplayer.sdk.ads.fullscreen.KPFullScreenAd
import net.kidoz.sdk.Kidoz
import net.kidoz.sdk.KidozError

interface KidozInterstitialAdCallback {
    fun onAdLoaded(ad: KidozInterstitialAd)
    fun onAdFailedToLoad(error: KidozError)
    fun onAdFailedToShow(ad: KidozInterstitialAd, error: KidozError)
    fun onAdShown(ad: KidozInterstitialAd)
    fun onAdImpression(ad: KidozInterstitialAd)
    fun onAdClosed(ad: KidozInterstitialAd)
}

class KidozInterstitialAd private constructor(private val callback: KidozInterstitialAdCallback) : KPFullScreenAd() {

    /**
     * This stub fires shown, impression and closed back to back in one call, whereas the real
     * Kidoz interstitial reports closed only after the user dismisses it.
     */
    override fun reportShow() {
        callback.onAdShown(this)
        callback.onAdImpression(this)
        callback.onAdClosed(this)
    }

    override fun reportShowFailed() = callback.onAdFailedToShow(this, KidozError(3, "Ad not loaded"))

    companion object {
        @JvmStatic
        fun load(context: Context, callback: KidozInterstitialAdCallback) {
            Handler(Looper.getMainLooper()).post {
                if (Kidoz.isInitialised()) callback.onAdLoaded(KidozInterstitialAd(callback))
                else callback.onAdFailedToLoad(KidozError(1, "SDK not initialized"))
            }
        }
    }
}
