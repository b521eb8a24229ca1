// Stand-in for the Monetrix SDK entry (com.monetrix.adsdk.Monetrix): init succeeds for a non-empty
// app id and fails for an empty one; the privacy flags are kept as given (readable for checks).
package com.monetrix.adsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.monetrix.adsdk.api.InitConfig

object Monetrix {

    interface InitListener {
        fun onInitSuccess()
        fun onInitFail(code: Int, message: String)
    }

    private var initialized = false
    internal var appContext: Context? = null
    @JvmStatic var directToChild: Boolean? = null; private set
    @JvmStatic var gdpr: Boolean? = null; private set
    @JvmStatic var ccpa: Boolean? = null; private set

    @JvmStatic
    fun isInitialized() = initialized

    @JvmStatic
    fun getSDKVersionName() = "1.2.0"

    @JvmStatic
    fun initialize(context: Context, config: InitConfig, listener: InitListener) {
        val ok = !config.appId.isNullOrEmpty()
        initialized = initialized || ok
        appContext = context.applicationContext
        Handler(Looper.getMainLooper()).post {
            if (ok) listener.onInitSuccess() else listener.onInitFail(1, "App id is empty")
        }
    }

    @JvmStatic
    fun setDirectToChildFlag(context: Context, flag: Boolean) { directToChild = flag }

    @JvmStatic
    fun setGDPRFlag(context: Context, flag: Boolean) { gdpr = flag }

    @JvmStatic
    fun setCCPAFlag(context: Context, flag: Boolean) { ccpa = flag }
}
