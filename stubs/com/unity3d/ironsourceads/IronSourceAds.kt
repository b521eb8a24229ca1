// Stand-in for the ironSource ads API (com.unity3d.ironsourceads): init succeeds for a non-empty
// app key; a load answers loaded, or failed (code 509, no fill) when the SDK is not initialized or
// the instance id or ad markup is empty or starts with "nofill"; bidding data is given once
// initialized.
package com.unity3d.ironsourceads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError

class InitRequest private constructor(val appKey: String) {
    class Builder(private val appKey: String) {
        fun build() = InitRequest(appKey)
    }
}

interface InitListener {
    fun onInitSuccess()
    fun onInitFailed(error: IronSourceError)
}

class AdInfo(val instanceId: String, val adId: String)

object IronSourceAds {
    internal val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getSdkVersion() = "8.5.0"

    @JvmStatic
    fun init(context: Context, request: InitRequest, listener: InitListener) {
        val ok = request.appKey.isNotEmpty()
        if (ok) IronSource.initialized = true
        main.post { if (ok) listener.onInitSuccess() else listener.onInitFailed(IronSourceError(501, "App key is empty")) }
    }

    @JvmStatic
    fun getBiddingData(context: Context): String? =
        if (IronSource.initialized) "is:" + context.packageName else null

    internal fun loadError(instanceId: String, adm: String): IronSourceError? = when {
        !IronSource.initialized -> IronSourceError(508, "SDK not initialized")
        instanceId.isEmpty() || instanceId.startsWith("nofill") || adm.isEmpty() || adm.startsWith("nofill") ->
            IronSourceError(509, "No fill")
        else -> null
    }
}
