// Stand-in for Meta Audience Network (com.facebook.ads): initialization always succeeds; loads answer
// loaded or failed from the placement id on the main looper: "fail" or "fail:<code>" fails with that
// code (default 1001, no fill), any other id loads. Shows report displayed, impression, (reward,)
// then dismissed/closed. Called members only.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object AudienceNetworkAds {
    internal val main = Handler(Looper.getMainLooper())
    private var initialized = false

    @JvmStatic
    fun isInitialized(context: Context) = initialized

    @JvmStatic
    fun buildInitSettings(context: Context) = InitSettingsBuilder()

    class InitSettingsBuilder internal constructor() {
        private var listener: InitListener? = null
        private var mediationService: String? = null

        fun withInitListener(listener: InitListener) = apply { this.listener = listener }
        fun withMediationService(service: String) = apply { mediationService = service }

        fun initialize() {
            initialized = true
            val listener = listener
            main.post { listener?.onInitialized(InitResult(true, "Initialized")) }
        }
    }

    interface InitListener {
        fun onInitialized(result: InitResult)
    }

    class InitResult internal constructor(private val success: Boolean, val message: String) {
        fun isSuccess() = success
    }

    /** The load error a placement id asks for, or null when it loads. */
    internal fun loadError(placementId: String): AdError? {
        val match = Regex("^fail(?::(-?\\d+))?").find(placementId) ?: return null
        return AdError(match.groupValues[1].toIntOrNull() ?: 1001, "Ad failed to load")
    }
}

class AdError(val errorCode: Int, val errorMessage: String)

class ExtraHints private constructor(val mediationData: String?) {
    class Builder {
        private var mediationData: String? = null
        fun mediationData(data: String) = apply { mediationData = data }
        fun build() = ExtraHints(mediationData)
    }
}

interface Ad {
    val placementId: String
    fun setExtraHints(hints: ExtraHints)
    fun destroy()
}

/** Load settings of one ad: its listener and bid. */
class LoadConfig<L : AdListener> internal constructor(val listener: L?, val bid: String?) {
    class Builder<L : AdListener> internal constructor() {
        private var listener: L? = null
        private var bid: String? = null
        fun withAdListener(listener: L) = apply { this.listener = listener }
        fun withBid(bid: String?) = apply { this.bid = bid }
        fun build() = LoadConfig(listener, bid)
    }
}

/** What the stand-in ads share: the hints, the load answer, the invalidated state and the impression. */
abstract class BaseAd internal constructor(override val placementId: String) : Ad {
    private var extraHints: ExtraHints? = null
    internal var loaded = false
    internal var used = false
    internal var destroyed = false
    internal var impressionLogged = false

    override fun setExtraHints(hints: ExtraHints) {
        extraHints = hints
    }

    val isAdInvalidated: Boolean get() = !loaded || used || destroyed

    /** Posts the load answer to listener about reported; afterLoaded runs after onAdLoaded. */
    internal fun answerLoad(listener: AdListener?, reported: Ad = this, afterLoaded: () -> Unit = {}) {
        AudienceNetworkAds.main.post {
            if (destroyed) return@post
            val error = AudienceNetworkAds.loadError(placementId)
            if (error != null) {
                listener?.onError(reported, error)
            } else {
                loaded = true
                listener?.onAdLoaded(reported)
                afterLoaded()
            }
        }
    }

    /** Logs the impression of the loaded ad to listener about reported, once. */
    internal fun logImpression(listener: AdListener?, reported: Ad = this) {
        if (isAdInvalidated || impressionLogged) return
        impressionLogged = true
        listener?.onLoggingImpression(reported)
    }

    override fun destroy() {
        destroyed = true
    }
}
