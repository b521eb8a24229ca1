// Stand-in for the Kidoz SDK entry (net.kidoz.sdk): init succeeds for a non-empty publisher id and
// token and fails otherwise; loads before init fail.
package net.kidoz.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class KidozError(val code: Int, val message: String)

interface KidozInitCallback {
    fun onInitSuccess()
    fun onInitError(error: String)
}

object Kidoz {
    private var initialized = false

    @JvmStatic
    fun isInitialised() = initialized

    @JvmStatic
    fun getSDKVersion() = "10.0.0"

    @JvmStatic
    fun initialize(context: Context, publisherId: String, token: String, callback: KidozInitCallback) {
        val ok = publisherId.isNotEmpty() && token.isNotEmpty()
        initialized = initialized || ok
        Handler(Looper.getMainLooper()).post {
            if (ok) callback.onInitSuccess() else callback.onInitError("Invalid publisher id or token")
        }
    }
}
