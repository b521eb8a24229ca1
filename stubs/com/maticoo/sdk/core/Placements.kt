// Stand-in for the Maticoo SDK's placement-keyed full-screen ads (shared by InterstitialAd,
// RewardedVideoAd, SplashAd): a load answers loaded, or failed (code 204, no fill) when the SDK is
// not initialized or the placement id or bid is empty or starts with "nofill"; a show of a
// ready placement reports displayed, then closed (and rewarded for rewarded video).
package com.maticoo.sdk.core

import android.os.Handler
import android.os.Looper
import com.maticoo.sdk.ad.utils.error.Error

class Placements<L>(
    private val loaded: L.(String) -> Unit,
    private val failed: L.(String, Error) -> Unit,
    private val shown: L.(String) -> Unit,
    private val showFailed: L.(String, Error) -> Unit,
) {
    private val main = Handler(Looper.getMainLooper())
    private val listeners = HashMap<String, L>()
    private val ready = HashSet<String>()
    val extras = HashMap<String, Map<String, Any?>?>()

    fun setListener(id: String, listener: L) { listeners[id] = listener }

    fun load(id: String, bid: String?) {
        val error = when {
            !MaticooAds.isInit() -> Error(121, "SDK not initialized")
            id.isEmpty() || id.startsWith("nofill") || bid?.let { it.isEmpty() || it.startsWith("nofill") } == true ->
                Error(204, "No fill")
            else -> null
        }
        if (error == null) ready.add(id)
        main.post {
            val listener = listeners[id] ?: return@post
            if (error == null) listener.loaded(id) else listener.failed(id, error)
        }
    }

    fun isReady(id: String) = id in ready

    fun show(id: String) {
        val ok = ready.remove(id)
        main.post {
            val listener = listeners[id] ?: return@post
            if (ok) listener.shown(id) else listener.showFailed(id, Error(301, "Ad not ready"))
        }
    }

    fun destroy(id: String) {
        ready.remove(id)
        listeners.remove(id)
        extras.remove(id)
    }
}
