// Stand-in for the InMobi SDK entry (com.inmobi.sdk.InMobiSdk): init succeeds for a non-empty
// account id and fails otherwise; a bid token is given once initialized.
package com.inmobi.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

interface SdkInitializationListener {
    fun onInitializationComplete(error: Error?)
}

object InMobiSdk {
    private var initialized = false
    @JvmStatic var consent: JSONObject? = null; private set

    @JvmStatic
    fun isSDKInitialized() = initialized

    @JvmStatic
    fun getVersion() = "10.8.0"

    @JvmStatic
    fun init(context: Context, accountId: String, consent: JSONObject?, listener: SdkInitializationListener) {
        val ok = accountId.isNotEmpty()
        initialized = initialized || ok
        this.consent = consent
        Handler(Looper.getMainLooper()).post {
            listener.onInitializationComplete(if (ok) null else Error("Account id is empty"))
        }
    }

    @JvmStatic
    fun updateGDPRConsent(consent: JSONObject?) { this.consent = consent }

    @JvmStatic
    fun getToken(extras: Map<String, String>?, keywords: String?): String? =
        if (initialized) "inmobi:" + (extras?.get("tp") ?: "") else null
}
