// Stand-in for the Kidoz rewarded ad (net.kidoz.ads.fullscreen.rewarded): a load answers loaded,
// or failed when the SDK is not initialized; a show rewards before closing.
package net.kidoz.ads.fullscreen.rewarded

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.kpadplayer.sdk.ads.fullscreen.KPFullScreenAd
import net.kidoz.sdk.Kidoz
import net.kidoz.sdk.KidozError

interface KidozRewardedAdCallback {
    fun onAdLoaded(ad: KidozRewardedAd)
    fun onAdFailedToLoad(error: KidozError)
    fun onAdFailedToShow(ad: KidozRewardedAd, error: KidozError)
    fun onRewardReceived(ad: KidozRewardedAd)
    fun onAdShown(ad: KidozRewardedAd)
    fun onAdImpression(ad: KidozRewardedAd)
    fun onAdClosed(ad: KidozRewardedAd)
}

class KidozRewardedAd private constructor(private val callback: KidozRewardedAdCallback) : KPFullScreenAd() {

    /**
     * This stub fires shown, impression, reward and closed back to back in one call, whereas the
     * real Kidoz rewarded ad reports closed only after the user dismisses it.
     */
    override fun reportShow() {
        callback.onAdShown(this)
        callback.onAdImpression(this)
        callback.onRewardReceived(this)
        callback.onAdClosed(this)
    }

    override fun reportShowFailed() = callback.onAdFailedToShow(this, KidozError(3, "Ad not loaded"))

    companion object {
        @JvmStatic
        fun load(context: Context, callback: KidozRewardedAdCallback) {
            Handler(Looper.getMainLooper()).post {
                if (Kidoz.isInitialised()) callback.onAdLoaded(KidozRewardedAd(callback))
                else callback.onAdFailedToLoad(KidozError(1, "SDK not initialized"))
            }
        }
    }
}
