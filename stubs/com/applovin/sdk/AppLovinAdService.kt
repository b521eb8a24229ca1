// Stand-in for AppLovin's direct (non-MAX) ad API used for AppLovin bids
// (com.applovin.sdk: AppLovinAdService, AppLovinAd, the ad listeners, AppLovinAdSize,
// AppLovinErrorCodes): loadNextAdForAdToken answers on the main looper from the bid token:
// "fail" or "fail:<code>" fails with that code (default NO_FILL), any other token loads.
package com.applovin.sdk

class AppLovinAdService internal constructor() {
    fun loadNextAdForAdToken(adToken: String, listener: AppLovinAdLoadListener) {
        AppLovinSdk.main.post {
            val code = Regex("^fail(?::(-?\\d+))?").find(adToken)?.let {
                it.groupValues[1].toIntOrNull() ?: AppLovinErrorCodes.NO_FILL
            }
            if (code != null) listener.failedToReceiveAd(code) else listener.adReceived(AppLovinAd(adToken))
        }
    }
}

/** One ad served for a bid token. */
class AppLovinAd internal constructor(val adToken: String) {
    internal var shown = false
}

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd)
    fun failedToReceiveAd(errorCode: Int)
}

interface AppLovinAdDisplayListener {
    fun adDisplayed(ad: AppLovinAd)
    fun adHidden(ad: AppLovinAd)
}

interface AppLovinAdClickListener {
    fun adClicked(ad: AppLovinAd)
}

interface AppLovinAdRewardListener {
    fun userRewardVerified(ad: AppLovinAd, response: Map<String, String>)
}

class AppLovinAdSize private constructor(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AppLovinAdSize(320, 50)
        @JvmField val LEADER = AppLovinAdSize(728, 90)
        @JvmField val MREC = AppLovinAdSize(300, 250)
    }
}

object AppLovinErrorCodes {
    const val NO_FILL = 204
    const val FETCH_AD_TIMEOUT = -102
    const val NO_NETWORK = -103
}
