/*
 * Runs initialization of one ad network adapter, which it holds only by weak reference, and passes
 * the result to callbacks that are waiting for it. A caller queues a callback through requestAd,
 * which returns this object only when initialization should actually start. prepareInitialization
 * then resolves the app ID and mediation unit and picks a thread, and initAdsNow passes this
 * object as parameters to the adapter's initAds. The adapter finishes through onInitSuccess or
 * fail. Each of these detaches the callback list under the instance lock, so every queued callback
 * is notified once. state is 10 while initializing, 2 after success and 1 otherwise.
 */
package com.velvovik.internal.content

import android.content.ActivityNotFoundException
import android.util.Log
import com.velvovik.internal.WeakReferenceHolder
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.main.MainAdapterSettings
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.PrepareAdapter
import com.velvovik.mediation.api.AdCallback
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdExtras
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError2
import java.lang.ref.WeakReference
import logging.AdLog
import com.velvovik.internal.mediation.MediationConstants as AdNetworks

/**
 * Parameters are looked up here first and then in the chosen mediation unit, and iterating yields
 * the mediation extras of the registered adapter.
 */
class AdapterInitializer : BaseMediationTask(""), MediationParameters, Iterable<AdExtras> {

    /**
     * 33 marks the main adapter; logTag and markFormatShown key their defaults off this id.
     */
    var adapterId = 33
    var appId: String = ""

    /**
     * Written by whichever thread initializes or reports back, and read by requestAd to avoid
     * starting a second run while one is pending.
     */
    @Volatile
    var state = 1

    val adapterRef = WeakReferenceHolder<Any?>(null)

    var shownFormats = 0
    var lastError: AdError2? = null

    /**
     * Guarded by synchronized(this). It is null when nobody waits, and it is replaced rather than
     * cleared once a result is delivered.
     */
    var callbacks: ArrayList<AdCallback>? = null

    override val logTag: String get() {
        // For example, a non-main adapter reads as "<network>Adapter > Initialization" while state
        // is 10.
        return (if (adapterId == 33) "Main"
        else AdNetworks.fromId(adapterId).name + "Adapter").plus(
            when (state) {
                10 -> " > Initialization"
                else -> ""
            }
        )
    }

    override fun iterator(): Iterator<AdExtras> {
        // Takes the settings of the adapter registered under casId, and filters them by the
        // mediation unit's network id, or by adapterId when no unit is chosen yet.
        val source = AdapterRegistry.findAdapter(casId)?.state?.settings
        return MediationUnitIterator(
            source,
            mediationAdapter?.source?.networkId ?: adapterId
        )
    }

    override fun getParameter(key: String): Any? {
        return super.getParameter(key) ?: mediationAdapter?.getParameter(key)
    }

    /**
     * Reports code 10 through fail and returns null when no app ID was resolved.
     */
    fun requireAppId(): String? {
        if (appId.isEmpty()) {
            fail(AdError2(10, "App ID not configured"))
            return null
        }
        return appId
    }

    /**
     * adapterRef holds a WeakReference, so this returns null once the adapter has been collected
     * or was never set.
     */
    fun getAdapter(): AdAdapter? = (adapterRef.reference as WeakReference<*>?)?.get() as AdAdapter?

    private fun detachCallbacks(): ArrayList<AdCallback>? =
        synchronized(this) { callbacks.also { callbacks = null } }

    /**
     * Allowed only while the service is enabled and fewer than 4 empty initializations have been
     * counted.
     */
    fun canInitialize(): Boolean {
        return ServiceLocator.isEnabled() && ServiceLocator.emptyInitializationCount < 4
    }

    fun prepareInitialization() {
        // If the adapter is gone, the waiting callbacks get an error and are dropped, and no
        // initialization happens.
        getAdapter() ?: run {
            val error = AdError2(0, "Adapter instance is lost")
            detachCallbacks()?.let { list ->
                for (listener in list) {
                    listener.onError(error)
                }
            }
        }
        val adapter = getAdapter() ?: return
        state = 10
        // Clearing the error lets a retry proceed even before the delayed reset in fail runs.
        lastError = null
        if (adapter !is MainAdAdapter) {
            val source = AdapterRegistry.findAdapter(casId)
            resolveAppId(source?.state?.settings, null)
        }

        if (adapter is PrepareAdapter) {
            // Only the first extra that casts to MediationUnit is kept. A failed cast is logged
            // and the loop goes on.
            for (mediation in this) {
                try {
                    if (mediationAdapter == null) mediationAdapter = mediation as MediationUnit
                } catch (e: Throwable) {
                    AdLog.log(
                        adapter,
                        "Prepare settings failed " + Log.getStackTraceString(e),
                        Log.WARN
                    )
                }
            }
        }

        if (AdExecutor.isUiThread()) {
            // The in_ui_init parameter defaults to 1 for adapter ids 4, 10 and 15. When it is 1,
            // initialization runs on the UI thread, posting there if needed; otherwise it runs in
            // the background.
            if (getIntParameter(
                    when (adapterId) {
                        4, 10, 15 -> 1
                        else -> 0
                    },
                    "in_ui_init"
                ) == 1
            ) {
                initAdsNow()
            } else {
                AdExecutor.runInBackground { initAdsNow() }
            }
        } else {
            if (getIntParameter(
                    when (adapterId) {
                        4, 10, 15 -> 1
                        else -> 0
                    },
                    "in_ui_init"
                ) == 1
            ) {
                AdExecutor.runOnUiThread { initAdsNow() }
            } else {
                initAdsNow()
            }
        }
    }

    fun initAdsNow() {
        getAdapter() ?: run {
            val error = AdError2(0, "Adapter instance is lost")
            detachCallbacks()?.let { list ->
                for (listener in list) {
                    listener.onError(error)
                }
            }
        }
        val adapter = getAdapter() ?: return

        state = 10
        loadStartTime = System.currentTimeMillis()
        if (AdLog.isLoggable(this, Log.DEBUG)) {
            AdLog.log(
                this,
                "Begin [" + adapter.getAdapterVersion() +
                        "; " + (if (AdExecutor.isUiThread()) "UI" else "BG") +
                        "; " + appId + "]",
                Log.DEBUG
            )
        }

        try {
            adapter.initAds(this)
            // No timeout is armed if the adapter already finished inside initAds, or if this is
            // the main adapter or a Core source.
            if (state != 10 || adapter is MainAdAdapter
                || getSourceName().contains("Core")
            ) return

            // The value is in seconds, so the default 5 becomes 5000 ms. This task itself is
            // scheduled to run after that delay.
            val timeout = getIntParameter(5, "init_timeout") * 1000
            cancelTimeout()
            AdExecutor.schedule(timeout, this)
        } catch (e: ActivityNotFoundException) {
            AdLog.log(this, "Delayed to wait Activity", Log.DEBUG)

            val delayed = Runnable { initAdsNow() }
            // Retries once an Activity becomes available, or after 1 s if waiting cannot be
            // registered.
            if (!ServiceLocator.waitForActivity(delayed))
                AdExecutor.schedule(1000, delayed)
        } catch (e: Throwable) {
            fail(
                if (e is NoClassDefFoundError || e is ClassNotFoundException) {
                    AdError2(10, "SDK Not Found")
                } else {
                    AdContentException("Initialize exception", e)
                }
            )
        }
    }

    override fun fail(error: AdError2) {
        super.fail(error)
        // When the adapter is gone, the callbacks are not notified and state is left unchanged.
        getAdapter() ?: return

        state = 1
        // Stored so requestAd fails fast. Codes other than 0 and 9 stay until success or the next
        // prepareInitialization.
        lastError = error
        detachCallbacks()?.let { list ->
            for (listener in list) {
                listener.onError(error)
            }
        }

        // Allow a new initialization attempt after a delay
        when (error.code) {
            0 -> {
                AdExecutor.schedule(60000) { lastError = null }
            }
            9 -> {
                AdExecutor.schedule(10000) { lastError = null }
            }
        }
    }

    fun onInitSuccess() {
        val adapter = getAdapter() ?: return
        if (AdLog.isLoggable(this, Log.DEBUG))
            AdLog.log(this, "Successes [" + getElapsedTime() + " ms]", Log.DEBUG)
        cancelTimeout()
        state = 2
        lastError = null
        // Even after a reported success, an adapter that still says it is not initialized is
        // treated as a failure.
        if (!adapter.isInitialized()) {
            fail(AdError2.AdapterNotValid)
            return
        }

        detachCallbacks()?.let { list ->
            val delay = getIntParameter(default = if (adapterId == 5) 500 else 0, "after_init_ms")
            if (delay > 0) {
                AdExecutor.schedule(delay) {
                    for (callback in list) {
                        callback.onSuccess()
                    }
                }
            } else {
                for (callback in list) {
                    callback.onSuccess()
                }
            }
        }
    }

    /**
     * Returns this only when the caller must start initialization. It returns null when the result
     * is already known (delivered at once) or when a run is in progress.
     */
    fun requestAd(casId: String, callback: AdContentRequest?): AdapterInitializer? {
        val adapter = getAdapter()
        if (adapter == null) {
            callback?.fail(AdError2(0, "Weak adapter lost"))
            return null
        }

        if (adapter.isInitialized()) {
            callback?.onSuccess()
            return null
        }

        lastError?.let {
            callback?.fail(it)
            return null
        }

        // The callback is queued before the state check, so a run already in progress still
        // notifies it.
        if (callback != null) synchronized(this) {
            val callbacks = callbacks ?: ArrayList<AdCallback>().also { callbacks = it }
            callbacks.add(callback)
        }
        if (state == 10) return null
        this.casId = casId
        return this
    }

    fun resolveAppId(source: MainAdapterSettings?, mediation: MediationUnit?) {
        if (mediationAdapter == null)
            // Falls back to the first mediation unit matching adapterId in the given settings.
            mediationAdapter = mediation ?: MediationUnitIterator(source, adapterId).asSequence().firstOrNull()
        if (appId.isEmpty()) {
            // Each listed adapter id has its own source for the app ID. Otherwise, or when that
            // value is null, the generic "appid" parameter is used, then an empty string.
            appId = when (adapterId) {
                0 -> source?.primaryAppId
                1 -> getStringParameter("ApplicationID")
                4 -> getStringParameter("GameID")
                5 -> source?.sdkKey
                10 -> getStringParameter("AccountID")
                28 -> getStringParameter("publisherId")
                else -> null
            } ?: getStringParameter("appid") ?: ""
        }
    }

    fun markFormatShown(format: AdFormat, force: Boolean) {
        // shownFormats is a bit mask. For example, with mask 1 and flag 2 it becomes 3, and a flag
        // already set is left alone.
        if ((shownFormats and format.flag) != format.flag) {
            // The hybrid_flow parameter defaults to 1 for the listed adapter ids. When it is 1,
            // only a forced call records the format.
            if (!force && getIntParameter(
                    when (adapterId) {
                        0, 1, 3, 10, 11, 14, 15, 19, 24, 27 -> 1
                        else -> 0
                    },
                    "hybrid_flow"
                ) == 1
            ) return

            shownFormats = shownFormats or format.flag
        }
    }

}
