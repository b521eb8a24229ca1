// Stand-in for Unity LevelPlay mediation (com.unity3d.mediation): init succeeds for a non-empty app
// key (and initializes the ironSource SDK for the demand APIs); impression data goes to the
// registered listeners on each show. Load rule for its ads: failed (code 509, no fill) when the SDK
// is not initialized or the ad unit id is empty or starts with "nofill".
package com.unity3d.mediation

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.IronSource
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener

class LevelPlayAdError(val adUnitId: String?, val errorCode: Int, val errorMessage: String)

class LevelPlayInitRequest private constructor(val appKey: String) {
    class Builder(private val appKey: String) {
        fun build() = LevelPlayInitRequest(appKey)
    }
}

interface LevelPlayInitListener {
    fun onInitSuccess()
    fun onInitFailed(error: LevelPlayAdError)
}

object LevelPlay {
    private val impressionListeners = LinkedHashSet<LevelPlayImpressionDataListener>()
    internal val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getSdkVersion() = "8.5.0"

    @JvmStatic
    fun init(context: Context, request: LevelPlayInitRequest, listener: LevelPlayInitListener) {
        val ok = request.appKey.isNotEmpty()
        if (ok) IronSource.initialized = true
        main.post {
            if (ok) listener.onInitSuccess() else listener.onInitFailed(LevelPlayAdError(null, 501, "App key is empty"))
        }
    }

    @JvmStatic
    fun addImpressionDataListener(listener: LevelPlayImpressionDataListener) { impressionListeners.add(listener) }

    @JvmStatic
    fun removeImpressionDataListener(listener: LevelPlayImpressionDataListener) { impressionListeners.remove(listener) }

    internal fun loadError(adUnitId: String): LevelPlayAdError? = when {
        !IronSource.initialized -> LevelPlayAdError(adUnitId, 510, "SDK not initialized")
        adUnitId.isEmpty() || adUnitId.startsWith("nofill") -> LevelPlayAdError(adUnitId, 509, "No fill")
        else -> null
    }

    internal fun info(adUnitId: String) = LevelPlayAdInfo(adUnitId, "auction-$adUnitId", "ironSource", "0")

    internal fun impression(info: LevelPlayAdInfo) {
        val data = LevelPlayImpressionData(info.adUnitId, info.getAdNetwork(), 0.001)
        for (l in impressionListeners.toList()) l.onImpressionSuccess(data)
    }
}
