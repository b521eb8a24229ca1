// Stand-in for the Pangle SDK entry (com.bytedance.sdk.openadsdk.api.init): init succeeds for a
// non-empty app id and fails otherwise; a bidding token is given once initialized.
package com.bytedance.sdk.openadsdk.api.init

import android.content.Context
import android.os.Handler
import android.os.Looper

class PAGConfig(val appId: String, val childDirected: Int) {
    class Builder {
        private var appId = ""
        private var childDirected = -1
        fun appId(appId: String) = apply { this.appId = appId }
        fun setChildDirected(childDirected: Int) = apply { this.childDirected = childDirected }
        fun build() = PAGConfig(appId, childDirected)
    }
}

interface PAGInitCallback {
    fun success()
    fun fail(code: Int, message: String)
}

class PAGBidError(val code: Int, val message: String)

interface PAGBidCallback {
    fun onBiddingTokenCollected(token: String)
    fun onBiddingTokenFailed(error: PAGBidError)
}

object PAGSdk {
    private var config: PAGConfig? = null

    @JvmStatic
    fun isInitSuccess() = config != null

    @JvmStatic
    fun getSDKVersion() = "7.1.0.5"

    @JvmStatic
    fun init(context: Context, config: PAGConfig, callback: PAGInitCallback) {
        val ok = config.appId.isNotEmpty()
        if (ok) this.config = config
        Handler(Looper.getMainLooper()).post {
            if (ok) callback.success() else callback.fail(4000, "App id is empty")
        }
    }

    @JvmStatic
    fun getBiddingToken(context: Context, placementId: String, callback: PAGBidCallback) {
        val ok = isInitSuccess()
        Handler(Looper.getMainLooper()).post {
            // The token here is readable text built from the placement id and package name, unlike
            // Pangle's, which is an opaque string.
            if (ok) callback.onBiddingTokenCollected("pag:$placementId:" + context.packageName)
            else callback.onBiddingTokenFailed(PAGBidError(-1, "SDK not initialized"))
        }
    }
}
