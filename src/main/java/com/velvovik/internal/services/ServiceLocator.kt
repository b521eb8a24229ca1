package com.velvovik.internal.services

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.preference.PreferenceManager
import android.util.Log
import com.velvovik.internal.consent.ConsentFlow
import com.velvovik.internal.consent.IabConsentData
import com.velvovik.mediation.AdSource
import com.velvovik.sdk.base.SharedResult
import logging.AdLog
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The SDK's shared state: context and activity, the SDK's prefs, debug/test/demo flags, network
 * state, device and app info, consent state, session and impression counters, expiring ads.
 * Several callers name one thing differently (contextService/contextHolder/contextProvider,
 * consentManager/consent/privacy, iabData/iabConsent/consentData/tcfPreferences,
 * device/deviceInfo/settings/appInfo); each pair is one object.
 */
object ServiceLocator : AdSource {

    const val PREFS_NAME = "com.cleversolutions.ads.file"

    override val logTag: String
        get() = "CAS"

    @JvmStatic
    val instance: ServiceLocator
        get() = this

    /** Messages below this android.util.Log level are not logged; below INFO is debug mode. */
    @JvmField
    var logLevel = Log.INFO

    @JvmField
    var testMode = false

    @JvmField
    var demoMode = false

    /** 4 marks a process other than the main one, where the SDK stays off. */
    @JvmField
    var state = 0

    @JvmField
    var emptyInitializationCount = 0

    @JvmStatic
    fun isDebugMode() = logLevel < Log.INFO

    @JvmStatic
    fun isDebugEnabled() = isDebugMode()

    @JvmStatic
    fun isDebug() = isDebugMode()

    /**
     * Whether the AppLovin SDK takes the app package-name override as an extra parameter (13.x
     * does); older SDKs needed the reflection fallback.
     */
    fun usesExtraParameterOverride() = true

    @JvmStatic
    fun isTestMode() = testMode

    @JvmStatic
    fun isDemoMode() = demoMode

    @JvmStatic
    fun isEnabled() = state != 4

    // Context and activity

    /** Extra values the app's manager builder hands to the SDK at initialization. */
    @JvmField
    val extras = HashMap<Any, Any>()

    @JvmField
    val contextService = ContextService()

    val contextHolder get() = contextService
    val contextProvider get() = contextService
    val activityTracker get() = contextService
    val appHolder get() = contextService
    /** Null until the SDK has a context; foreground tells whether an activity is resumed. */
    val appState: ContextService? get() = if (contextService.app != null) contextService else null

    @JvmField
    val network = NetworkState()

    @JvmField
    val device = DeviceInfo()

    val deviceInfo get() = device
    val settings get() = device
    val appInfo get() = device

    /** Takes the application from the context, once: prefs, consent, network and device info. */
    @JvmStatic
    fun initContext(context: Context) {
        if (!contextService.init(context)) return
        val app = contextService.app ?: return
        try {
            network.init(app)
        } catch (e: Throwable) {
            AdLog.log(this, "Network state failed " + Log.getStackTraceString(e), Log.WARN)
        }
        device.init(app)
        consentManager.load(getPreferences())
        val iabPreferences = PreferenceManager.getDefaultSharedPreferences(app)
        for (key in iabPreferences.all.keys) iabData.onSharedPreferenceChanged(iabPreferences, key)
        iabPreferences.registerOnSharedPreferenceChangeListener(iabData)
        installTime = try {
            app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime / 1000
        } catch (e: Throwable) {
            0L
        }
    }

    /** The SDK's own prefs file. */
    @JvmStatic
    fun getPreferences(): SharedPreferences =
        contextService.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    // Consent

    @JvmField
    val consentManager = ConsentManager()

    val consent get() = consentManager
    val privacy get() = consentManager

    @JvmField
    internal val iabData = IabConsentData()

    internal val iabConsent get() = iabData
    internal val consentData get() = iabData
    internal val tcfPreferences get() = iabData

    @JvmField
    internal val consentFlow = ConsentFlow()

    internal val consentLogger get() = consentFlow

    /** Work that waits for the consent flow to end; run by ConsentStatusUpdater. */
    @JvmField
    val pendingContent = SharedResult<Any>()

    /** True when nothing waits for the consent flow. */
    @JvmStatic
    fun isConsentDone(): Boolean = pendingContent.pending == null

    /** Holds the task back while the consent flow is busy; true when it was held. */
    @JvmStatic
    fun postpone(task: Runnable): Boolean {
        if (!consentFlow.busy) return false
        pendingContent.postpone(task)
        return true
    }

    @JvmStatic
    fun postponeIfNeeded(task: Runnable): Boolean = postpone(task)

    /** Runs the task when the next activity resumes; false when no application is known. */
    @JvmStatic
    fun waitForActivity(task: Runnable): Boolean = contextService.waitForActivity(task)

    // Counters and timing

    @JvmField
    var userId: String? = null

    /** Seconds since the epoch when the app was first installed. */
    @JvmField
    var installTime = 0L

    @JvmField
    var impressionCount = 0

    /** Sum of shown ads' CPM in thousandths. */
    @JvmField
    var impressionRevenue = 0L

    val impDepth get() = impressionCount

    @JvmField
    val session = Session()

    /** When full-screen content may load again after a dismissal. */
    @JvmField
    val loadDelay = LoadDelay()

    /** Milliseconds a load must still wait; 0 when it may start now. */
    @JvmStatic
    fun getTimeoutMs(): Int =
        (loadDelay.nextAllowedTime - System.currentTimeMillis()).coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()

    @JvmStatic
    fun baseDelay(): Int = getTimeoutMs()

    @JvmField
    val expiringAds = ExpiringAds()

    /** Prices in logs and requests: dot separator, up to 4 decimals. */
    @JvmField
    val decimalFormat = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US))

    @JvmField
    val priceFormat = decimalFormat

    @JvmField
    val geo = GeoInfo()

    val geoInfo get() = geo
    val location get() = geo

    @JvmStatic
    fun onUncaughtError(threadName: String, error: Throwable) {
        AdLog.log(this, "Uncaught error in $threadName: " + Log.getStackTraceString(error), Log.ERROR)
    }

    /** The time the app spent in the foreground. */
    class Session {
        @JvmField
        var accumulated = 0L

        /** elapsedRealtime when the running segment began; 0 when none runs. */
        @JvmField
        var startTime = 0L

        fun isActive() = startTime != 0L

        fun start() {
            if (startTime == 0L) startTime = SystemClock.elapsedRealtime()
        }

        fun stop() {
            if (startTime != 0L) accumulated += SystemClock.elapsedRealtime() - startTime
            startTime = 0L
        }
    }

    class LoadDelay {
        @JvmField
        var nextAllowedTime = 0L
    }
}
