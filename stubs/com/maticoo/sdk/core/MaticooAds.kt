// Stand-in for the Maticoo SDK entry (com.maticoo.sdk.core.MaticooAds): init succeeds for a
// non-empty app key and fails with code 111 for an empty one; consent flags are kept as given;
// a bidding token is given for a unit id once initialized.
package com.maticoo.sdk.core

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.maticoo.sdk.InitConfiguration
import com.maticoo.sdk.utils.error.InternalError

object MaticooAds {
    internal var application: Application? = null
    @JvmStatic var gdprConsent: Boolean? = null; private set
    @JvmStatic var doNotTrack: Boolean? = null; private set

    @JvmStatic
    fun isInit() = application != null

    @JvmStatic
    fun getSDKVersion() = "1.8.6"

    @JvmStatic
    fun init(application: Application, configuration: InitConfiguration, callback: InitCallback) {
        val ok = !configuration.appKey.isNullOrEmpty()
        if (ok) this.application = application
        Handler(Looper.getMainLooper()).post {
            if (ok) callback.onSuccess() else callback.onError(InternalError(111, "App key is empty"))
        }
    }

    @JvmStatic
    fun setGDPRConsent(consent: Boolean) { gdprConsent = consent }

    @JvmStatic
    fun setDoNotTrackStatus(status: Boolean) { doNotTrack = status }

    @JvmStatic
    fun getBiddingToken(unitId: String, time: Long): String? =
        if (isInit()) "mtc:$unitId:$time" else null
}

interface InitCallback {
    fun onSuccess()
    fun onError(error: InternalError)
}
