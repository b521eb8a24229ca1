// Stand-in for the Mintegral SDK entry (com.mbridge.msdk.out): init succeeds for a non-empty app
// id and key, fails otherwise; MBridgeIds and RewardInfo carry the ids of a callback.
package com.mbridge.msdk.out

import android.content.Context
import android.os.Handler
import android.os.Looper

interface SDKInitStatusListener {
    fun onInitSuccess()
    fun onInitFail(error: String)
}

object MBridgeSDK {
    internal var appContext: Context? = null

    @JvmStatic
    fun isInitialized() = appContext != null

    @JvmStatic
    fun getSDKVersion() = "MAL_16.9.0"

    @JvmStatic
    fun init(context: Context, appId: String, appKey: String, listener: SDKInitStatusListener) {
        val ok = appId.isNotEmpty() && appKey.isNotEmpty()
        if (ok) appContext = context.applicationContext
        Handler(Looper.getMainLooper()).post {
            if (ok) listener.onInitSuccess() else listener.onInitFail("Invalid app id or key")
        }
    }

    /** A load fails when the SDK is not initialized or the unit id or token is empty or starts with "nofill". */
    internal fun loadError(unitId: String, token: String?): String? = when {
        !isInitialized() -> "SDK not initialized"
        unitId.isEmpty() || unitId.startsWith("nofill") -> "EXCEPTION_RETURN_EMPTY"
        token != null && (token.isEmpty() || token.startsWith("nofill")) -> "EXCEPTION_RETURN_EMPTY"
        else -> null
    }
}

class MBridgeIds(val placementId: String, val unitId: String)

class RewardInfo(val isCompleteView: Boolean)
