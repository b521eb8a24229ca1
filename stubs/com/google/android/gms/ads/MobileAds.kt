// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): MobileAds.initialize always
// succeeds; loads answer loaded or failed from the ad unit id on the main looper: "fail" or
// "fail:<code>" fails with that code (default 3, no fill), any other id loads; a "@<cpm>" suffix is
// the ad's paid value (USD, precise). Called members only.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    internal val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener?) {
        main.post { listener?.onInitializationComplete(InitializationStatus()) }
    }

    @JvmStatic
    fun getVersion() = VersionInfo(24, 0, 0)

    /** The load error a unit id asks for, or null when it loads. */
    internal fun loadError(adUnitId: String): LoadAdError? {
        val match = Regex("^fail(?::(-?\\d+))?").find(adUnitId) ?: return null
        val code = match.groupValues[1].toIntOrNull() ?: 3
        return LoadAdError(code, "Ad failed to load: $code", "com.google.android.gms.ads", null, null)
    }

    /** The paid value of one impression of the unit, or null when the id names no price. */
    internal fun paidValue(adUnitId: String): AdValue? {
        val cpm = adUnitId.substringAfter('@', "").toDoubleOrNull() ?: return null
        return AdValue(AdValue.PrecisionType.PRECISE, "USD", (cpm * 1000).toLong())
    }
}

class VersionInfo(val majorVersion: Int, val minorVersion: Int, val microVersion: Int)

open class AdError(val code: Int, val message: String, val domain: String) {
    open val cause: AdError? get() = null
}

class LoadAdError(
    code: Int, message: String, domain: String,
    override val cause: AdError?,
    val responseInfo: ResponseInfo?
) : AdError(code, message, domain)

class AdValue(val precisionType: PrecisionType, val currencyCode: String, val valueMicros: Long) {
    enum class PrecisionType { UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED, PRECISE }
}

class ResponseInfo internal constructor(
    val responseId: String?,
    val mediationAdapterClassName: String?,
    val loadedAdapterResponseInfo: AdapterResponseInfo?
)

class AdapterResponseInfo internal constructor(val credentials: android.os.Bundle)

class AdRequest private constructor(
    val adString: String?,
    val requestAgent: String?,
    val networkExtras: Map<Class<*>, android.os.Bundle>,
    val httpTimeoutMillis: Int
) {
    class Builder {
        private var adString: String? = null
        private var requestAgent: String? = null
        private val networkExtras = LinkedHashMap<Class<*>, android.os.Bundle>()
        private var httpTimeoutMillis = 60000

        fun setAdString(adString: String) = apply { this.adString = adString }
        fun setRequestAgent(agent: String) = apply { requestAgent = agent }
        fun addNetworkExtrasBundle(adapterClass: Class<*>, extras: android.os.Bundle) = apply { networkExtras[adapterClass] = extras }
        fun setHttpTimeoutMillis(millis: Int) = apply { httpTimeoutMillis = millis }
        fun build() = AdRequest(adString, requestAgent, networkExtras, httpTimeoutMillis)
    }

    fun getNetworkExtrasBundle(adapterClass: Class<*>): android.os.Bundle? = networkExtras[adapterClass]
}

abstract class FullScreenContentCallback {
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

class VideoOptions(val startMuted: Boolean)
