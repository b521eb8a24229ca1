// Stand-in for the YSO Network SDK (com.ysocorp.ysonetwork.YsoNetwork): init succeeds; a load
// answers loaded, or failed when the SDK is not initialized or the bid response is empty or starts
// with "nofill"; a shown banner gives its view; a full-screen show reports displayed, then closed
// (rewarded when loaded as rewarded). Callbacks come on the main looper.
package com.ysocorp.ysonetwork

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ysocorp.ysonetwork.enums.YNEnumActionError

object YsoNetwork {

    interface ActionLoad {
        fun onLoad(error: YNEnumActionError)
    }

    interface ActionDisplay {
        fun onDisplay(view: View?)
        fun onClick()
        fun onClose(isClosed: Boolean, isRewarded: Boolean)
    }

    private var appContext: Context? = null
    private val main = Handler(Looper.getMainLooper())
    /** Loaded ads by key; true when loaded as rewarded. */
    private val loaded = HashMap<String, Boolean>()

    @JvmStatic
    fun isInitialized() = appContext != null

    @JvmStatic
    fun getSdkVersion() = "1.3.6"

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    @JvmStatic
    fun getSignal(): String? = appContext?.let { "yso:" + it.packageName }

    @JvmStatic
    fun bannerLoad(key: String, bidResponse: String?, action: ActionLoad) = load(key, bidResponse, false, action)

    @JvmStatic
    fun interstitialLoad(key: String, bidResponse: String?, action: ActionLoad) = load(key, bidResponse, false, action)

    @JvmStatic
    fun rewardedLoad(key: String, bidResponse: String?, action: ActionLoad) = load(key, bidResponse, true, action)

    private fun load(key: String, bidResponse: String?, rewarded: Boolean, action: ActionLoad) {
        val error = when {
            appContext == null -> YNEnumActionError.NotInitialized
            bidResponse.isNullOrEmpty() || bidResponse.startsWith("nofill") -> YNEnumActionError.NoFill
            else -> YNEnumActionError.None
        }
        if (error == YNEnumActionError.None) loaded[key] = rewarded
        main.post { action.onLoad(error) }
    }

    @JvmStatic
    fun bannerShow(key: String, action: ActionDisplay, activity: Activity) {
        if (loaded.remove(key) == null) {
            main.post { action.onClose(false, false) }
            return
        }
        val view = View(activity)
        main.post { action.onDisplay(view) }
    }

    @JvmStatic
    fun interstitialShow(key: String, action: ActionDisplay, activity: Activity) {
        val rewarded = loaded.remove(key)
        if (rewarded == null) {
            main.post { action.onClose(false, false) }
            return
        }
        main.post {
            action.onDisplay(null)
            action.onClose(true, rewarded)
        }
    }
}
