// Stand-in for the AppLovin SDK entry (com.applovin.sdk.AppLovinSdk): one instance per process,
// initialize() always succeeds and reports back on the main looper. Called members only.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor(val context: Context) {

    interface SdkInitializationListener {
        fun onSdkInitialized(config: AppLovinSdkConfiguration)
    }

    val settings = AppLovinSdkSettings()

    val adService = AppLovinAdService()

    /**
     * Set at once by initialize, before the listener runs, whereas AppLovin reports initialized
     * only after its initialization finishes.
     */
    var isInitialized = false
        private set

    /** The configuration given to the last initialize call. */
    private var initializationConfiguration: AppLovinSdkInitializationConfiguration? = null

    fun initialize(configuration: AppLovinSdkInitializationConfiguration, listener: SdkInitializationListener?) {
        initializationConfiguration = configuration
        isInitialized = true
        main.post { listener?.onSdkInitialized(AppLovinSdkConfiguration(configuration)) }
    }

    /**
     * Empty here, while AppLovin's call opens the mediation debugger screen.
     */
    fun showMediationDebugger() {}

    /** Drops a served ad from the SDK's winning-ad cache; the stand-in keeps no such cache. */
    fun removeWinningAd(ad: com.applovin.mediation.MaxAd) {}

    companion object {
        const val VERSION = "13.6.2"

        @JvmStatic
        internal val main = Handler(Looper.getMainLooper())

        @Volatile
        private var instance: AppLovinSdk? = null

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = synchronized(this) {
            instance ?: AppLovinSdk(context.applicationContext ?: context).also { instance = it }
        }

        /** The instance made by getInstance, for the ad objects that take no context. */
        internal fun current(): AppLovinSdk = instance ?: error("AppLovinSdk.getInstance was not called")
    }
}

class AppLovinSdkConfiguration internal constructor(val initializationConfiguration: AppLovinSdkInitializationConfiguration)

class AppLovinSdkSettings {
    private val extraParameters = HashMap<String, String?>()
    private var verboseLogging = false

    val termsAndPrivacyPolicyFlowSettings = TermsAndPrivacyPolicyFlowSettings()
    var isMuted = false
    var isCreativeDebuggerEnabled = true

    fun setExtraParameter(key: String, value: String?) {
        extraParameters[key] = value
    }

    /**
     * Only stored here and never read, whereas AppLovin's setting turns on verbose SDK logging.
     */
    fun setVerboseLogging(enabled: Boolean) {
        verboseLogging = enabled
    }

    class TermsAndPrivacyPolicyFlowSettings {
        var isEnabled = false
    }
}

class AppLovinSdkInitializationConfiguration private constructor(
    val sdkKey: String,
    val mediationProvider: String?,
    val pluginVersion: String?,
    val adUnitIds: List<String>
) {
    class Builder internal constructor(private val sdkKey: String) {
        private var mediationProvider: String? = null
        private var pluginVersion: String? = null
        private var adUnitIds: List<String> = emptyList()

        fun setMediationProvider(provider: String?) = apply { mediationProvider = provider }
        fun setPluginVersion(version: String?) = apply { pluginVersion = version }
        fun setAdUnitIds(ids: List<String>) = apply { adUnitIds = ids }
        fun build() = AppLovinSdkInitializationConfiguration(sdkKey, mediationProvider, pluginVersion, adUnitIds)
    }

    companion object {
        @JvmStatic
        fun builder(sdkKey: String) = Builder(sdkKey)
    }
}

object AppLovinPrivacySettings {
    private var userConsent: Boolean? = null
    private var doNotSellFlag: Boolean? = null

    @JvmStatic
    fun setHasUserConsent(consent: Boolean) {
        userConsent = consent
    }

    @JvmStatic
    fun setDoNotSell(value: Boolean) {
        doNotSellFlag = value
    }
}

object AppLovinSdkUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    class Size(private val w: Int, private val h: Int) {
        fun getWidth() = w
        fun getHeight() = h
    }
}

/** Type only: the lambda classes pass it through. */
interface AppLovinBidTokenCollectionListener
