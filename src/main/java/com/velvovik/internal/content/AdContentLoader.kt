/*
 * Loads one NativeAdRequest through the ad SDK's mediation adapters and drives its retries. loadAd
 * checks the request, records in preferences which formats and banner sizes were used, picks a
 * mediation unit with selectLoader and puts the loader into a per-format ContentLoadQueue on the
 * adapter. Results come back through the AdEventListener callbacks. A bid result starts a second
 * content load, and a failure may clear the selection and restart, schedule a timed reload, or
 * report to the subclass on the main thread. The loading and loaded flags, reloadTimer, retryCount
 * and loadMode are shared by all these paths.
 */
package com.velvovik.internal.content

import util.IndentUtils
import logging.AdLog
import android.content.Context
import android.util.Log
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.AdapterSettings
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.InvalidMediationAdapter
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.AdEvent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.bidding.BidRequestBase
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.sdk.base.AdTimer
import ads.AdError
import manager.AdManager
import storage.PrefsHelper
import java.lang.ref.WeakReference

/**
 * Subclasses report results through onLoadError and onAdReady, and may override
 * createDirectLoader, getRetryDelay, notifyError and requestLoad.
 */
abstract class AdContentLoader(context: Context?, val adContent: NativeAdRequest) : AdEventListener {

    /**
     * Holds either a scheduled ReloadTask or the delayed AdLoadedTask. It is cancelled when a load
     * starts, fails or gets a result, so a stale timer cannot fire into a new load.
     */
    var reloadTimer: AdTimer? = null
    /**
     * Multiplies the auto-reload delay. It is reset to 0 on error codes 1 and 7, and
     * scheduleAutoLoad stops once it exceeds 50.
     */
    @JvmField var retryCount = 0
    /**
     * True from loadAd until a result arrives. Together with loaded it makes repeated loadAd calls
     * return early.
     */
    var loading = false
    /**
     * Set only on a non-bid success in onAdLoaded2 and never cleared here. Once set, loadAd,
     * scheduleAutoLoad and timed reloads do nothing.
     */
    @JvmField var loaded = false
    /**
     * Set by onAdCreated so that a failure other than code 8 can destroy the ad.
     */
    var currentAd: ExtendedAd? = null
    /**
     * Stays true until selectLoader finds the adapter initialized. While true, each loadAd passes
     * the context to ServiceLocator and selects the loader again.
     */
    var waitForInit = true
    /**
     * Written to failure events as load_mode: 0 is M, 1 is A, 2 is R and 3 is I.
     */
    @JvmField var loadMode = 0

    /**
     * Kept only until the next loadAd, which clears it so the loader does not hold the Context.
     */
    var context = context

    /** The content this loader loads, as subclasses name it. */
    val request: NativeAdRequest get() = adContent
    val content: NativeAdRequest get() = adContent

    /**
     * Evaluated once at construction: only banner formats auto-reload, and only while AdManager's
     * state is not 5.
     */
    @JvmField var autoReload = adContent.format.isBanner() && AdManager.instance.state != 5

    open fun loadAd(format: AdFormat) {
        if (loading || loaded) {
            AdLog.log(this, "Loading Ad in progress, please wait for the load response", Log.DEBUG)
            return
        }

        val content = adContent
        // An empty CAS ID fails at once with code 10, before any timer or flag changes.
        if (content.casId.isEmpty()) {
            onAdLoaded2Failed(
                content,
                AdError(
                    10,
                    "The CAS ID cannot be empty. You can use `BuildConfig.APPLICATION_ID` to set CAS ID for your application or `CAS.TEST_ID` to test integration."
                )
            )
            return
        }

        reloadTimer?.cancelTimeout()
        reloadTimer = null
        loading = true
        // A new format invalidates the previous selection. Clearing mediationAdapter forces
        // selectLoader to run below.
        if (content.format !== format) {
            content.mediationAdapter = null
            content.unitId = ""
            content.format = format
        }

        if (waitForInit) {
            context?.also(ServiceLocator::initContext)
        }
        // The context is dropped whether or not it was used.
        context = null

        val locator = ServiceLocator
        if (locator.appHolder.app == null) {
            // onAdLoaded2Failed resets loading, so a later loadAd can try again.
            onAdLoaded2Failed(content, AdError("Application context not found"))
            return
        }

        val adapter = AdapterRegistry.getAdapter(content.casId)
        val queues = adapter.loadQueues

        // Selection runs again on every call until initialization, and after a failure path has
        // cleared mediationAdapter.
        if (waitForInit || content.mediationAdapter == null) {
            if (format.isBanner() && content is BannerAdRequest) {
                // Remember the requested banner sizes and formats for this CAS ID
                val preferences = ServiceLocator.getPreferences()
                val size = content.adSize
                val sizeMode = content.sizeIndex
                // Bits combine size and mode. An adaptive size with sizeIndex 1 gives 8 or 2 = 10.
                // An inline size with sizeIndex 3 gives 48 or 0 = 48.
                val sizeFlag = if (size.isAdaptive()) 8 else if (size.isInline()) {
                    if (sizeMode == 3) 48 else 32
                } else 0
                val modeFlag = when (sizeMode) {
                    0 -> 1
                    1 -> 2
                    2 -> 4
                    else -> 0
                }
                val usage = sizeFlag or modeFlag
                try {
                    val suffix = TrackingHelper.encodeLengthKey(content.casId)
                    val usedSizes = preferences.getInt("using_banner_size$suffix", 0)
                    val usedFormats = preferences.getInt("using_ad_formats$suffix", 0)
                    // Flag 32 is used only when usage is exactly 2, a plain size with sizeIndex 1;
                    // any other usage records flag 1.
                    val formatFlag = if (usage == 2) 32 else 1
                    // Writes only when a new bit appears. The same editor also removes
                    // adsremotelasttime and lets PrefsHelper clear cached entries for this suffix.
                    if ((usedSizes and usage) != usage || (usedFormats and formatFlag) != formatFlag) {
                        val newSizes = usedSizes or usage
                        val editor = preferences.edit()
                            .putInt("using_banner_size$suffix", newSizes)
                            .putInt("using_ad_formats$suffix", usedFormats or formatFlag)
                        editor.remove("adsremotelasttime$suffix")
                        PrefsHelper.clearCached(preferences, editor, suffix)
                        editor.apply()
                        AdLog.log(locator, "Update banner usage $newSizes", Log.VERBOSE)
                    }
                } catch (e: Throwable) {
                    // A failed save is only logged; loading continues.
                    IndentUtils.logError("Save banner size usage ", e, locator, Log.ERROR)
                }
            } else {
                // Remember the requested formats for this CAS ID
                val preferences = ServiceLocator.getPreferences()
                val formatFlag = format.flag
                try {
                    val suffix = TrackingHelper.encodeLengthKey(content.casId)
                    val usedFormats = preferences.getInt("using_ad_formats$suffix", 0)
                    // For example, stored formats 1 and format flag 4 give 5, which is written.
                    // Stored 5 with flag 4 writes nothing.
                    if ((usedFormats and formatFlag) != formatFlag) {
                        val newFormats = formatFlag or usedFormats
                        val editor = preferences.edit().putInt("using_ad_formats$suffix", newFormats)
                        editor.remove("adsremotelasttime$suffix")
                        PrefsHelper.clearCached(preferences, editor, suffix)
                        editor.apply()
                        AdLog.log(locator, "Update format usage $newFormats", Log.VERBOSE)
                    }
                } catch (e: Throwable) {
                    IndentUtils.logError("Save used formats ", e, locator, Log.ERROR)
                }
            }
            selectLoader(adapter)
        }

        if (adapter.initializer == null) {
            // Only a warning; the loader is still queued.
            AdLog.log(locator, "Ad load was called before CAS SDK initialization started", Log.WARN)
        }

        // All banner formats share slot 0; every other format uses its own index.
        val queueIndex = if (format.isBanner()) BANNER_LOAD_QUEUE else format.index
        var queue = queues[queueIndex]
        // Queues are created lazily, on the first load of a slot.
        if (queue == null) {
            queue = ContentLoadQueue()
            queues[queueIndex] = queue
        }
        queue.enqueue(this, adapter)
    }

    open fun notifyError(error: AdError?) {
        // Called with null on success and with the error on failure.
        adContent.reportError(this, error)
    }

    /**
     * Flow: clear state, post an analytics event, then choose between a handoff, an internal
     * restart, or a reload plus report, depending on the code.
     */
    final override fun onAdLoaded2Failed(request: MediationAdRequest, error: AdError) {
        AdLog.log(this, "Failed: $error", Log.WARN)

        var type = 0
        loading = false

        val code = error.code
        // Code 8 keeps the current ad; every other code destroys and drops it.
        if (code != 8) {
            try {
                (currentAd as? MediationAd)?.destroy()
            } catch (e: Throwable) {
                AdLog.log(this, "On Destroy ad " + Log.getStackTraceString(e), Log.ERROR)
            }
            currentAd = null
        }
        reloadTimer?.cancelTimeout()
        reloadTimer = null
        val adapter = AdapterRegistry.findAdapter(request.casId)
        val content = adContent

        if (adapter != null) {
            // newEvent may return null, and then no event is posted.
            adapter.state.events.newEvent(1)?.also {
                val writer = it.json
                it.setFormat(content.format)
                writer.name("error_code")
                writer.value(code)
                val time = content.getElapsedTime()
                writer.name("latency")
                writer.value(time)
                val mode = when (loadMode) {
                    0 -> "M"
                    1 -> "A"
                    2 -> "R"
                    3 -> "I"
                    else -> null
                }
                if (mode != null) {
                    writer.name("load_mode")
                    writer.value(mode)
                }
                AdExecutor.postEvent(it)
            }
        }

        when (code) {
            // Resets the backoff so the next auto-reload waits only one delay step. It then falls
            // through to reload and report.
            1, 7 -> retryCount = 0

            // When the request carried a unit, the selection is cleared and AdapterResultTask
            // handles the result. The method returns without reloading or reporting; without a
            // unit it falls through.
            2, 6 -> {
                val mediationUnit = (request as? AdapterLoadRequest)?.mediationAdapter
                if (mediationUnit != null) {
                    content.mediationAdapter = null
                    content.adapter = null
                    content.bidResponse = null
                    AdExecutor.runAsync(AdapterResultTask(mediationUnit, adapter, content.format, error, this))
                    return
                }
            }

            8, 9 -> {}

            10 -> {
                // Only sources whose name starts with Core get event type 4.
                if (request.sourceName.startsWith("Core")) type = 4
            }

            else -> {
                when {
                    // A bid response takes precedence: type 8. Otherwise an AdContentException
                    // gives type 16.
                    request.bidResponse != null -> type = 8
                    error is AdContentException -> type = 16
                }
            }
        }

        // A typed failure with a known unit posts an AdEvent, clears the selection and restarts
        // the load asynchronously in mode 3. Since loading is already false, loadAd's guard passes
        // unless loaded is set.
        if (type != 0) {
            val adapterRequest = request as? AdapterLoadRequest
            if (adapterRequest != null) {
                val unit = adapterRequest.mediationAdapter
                if (unit != null) {
                    AdExecutor.postEvent(
                        AdEvent(type, adapterRequest.casId, content.format, unit, error)
                    )
                    content.mediationAdapter = null
                    content.adapter = null
                    content.bidResponse = null
                    loadMode = MODE_INTERNAL_START
                    AdExecutor.runAsync { loadAd(adContent.format) }
                    return
                }
            }
        }

        // The reload is scheduled before the error is reported, so it exists by the time
        // onLoadError runs.
        if (autoReload) scheduleAutoLoad()

        notifyError(error)
        // Subclasses always receive failures on the main thread.
        AdExecutor.runOnMain { onLoadError(error) }
    }

    /**
     * requestLoad uses this as a wait threshold, and onAdLoaded2 uses it as the delay before the
     * loaded callback.
     */
    open fun getRetryDelay(): Int {
        return ServiceLocator.getTimeoutMs()
    }

    /**
     * Linear backoff: delay equals retryCount times reload_delay_sec seconds. With 6 seconds,
     * retry 1 waits 6000 ms and retry 3 waits 18000 ms.
     */
    fun scheduleAutoLoad() {
        if (retryCount > 50 || loaded) return
        val countDown = ++retryCount

        val adapter = AdapterRegistry.findAdapter(adContent.casId)
        // Falls back to 6 seconds when the adapter or its config is absent.
        val delayMs = adapter?.config?.getIntParameter(6, "reload_delay_sec") ?: 6
        val time = countDown * (delayMs * 1000)
        if (loaded) return
        AdLog.log(this, "Wait of automatic load ad after $time ms", Log.DEBUG)
        reloadTimer?.cancelTimeout()
        // ReloadTask gets only a weak reference, so a pending timer does not keep the loader
        // alive.
        reloadTimer = AdExecutor.schedule(time, ReloadTask(WeakReference(this)))
    }

    open fun createDirectLoader(settings: AdapterSettings): MediationUnit? {
        // Null makes selectLoader fall back to the main loader when no core unit is available.
        return null
    }

    override val logTag: String get() {
        return adContent.format.logName
    }

    /** Loads again from the start, once the main adapter this loader waited for is ready. */
    fun restartLoad(adapter: MainAdAdapter, request: AdContentRequest) {
        // Cleared first because loadAd returns early while loading is set.
        loading = false
        loadAd(adContent.format)
    }

    /** The load queue reached this loader: its content starts loading. */
    fun continueLoading(queue: ContentLoadQueue) {
        // The callback is registered before initializeAdapter, so its results reach this loader's
        // listener methods.
        adContent.setLoadCallback(this)
        adContent.initializeAdapter()
    }

    open fun requestLoad(mode: Int, context: Context?) {
        // A loader whose loadMode is MODE_CALLBACK refuses new requests and only logs.
        if (loadMode == MODE_CALLBACK) {
            AdLog.log(
                this,
                "Loading a new ad directly from the onAdFailedToLoad()" +
                        " callback is not supported. Please implement controlled retry logic" +
                        " to prevent continuous failed ad requests," +
                        " especially in cases of poor or limited network connectivity.",
                Log.ERROR
            )
            return
        }

        loadMode = mode
        val delay = getRetryDelay()
        val maxDelay = 60000
        // With a 90000 ms delay, an auto-reloading loader schedules a reload after 30000 ms.
        // Otherwise it reports code 11 with whole minutes: 150000 ms gives 1.
        if (delay > maxDelay) {
            if (autoReload) {
                val difference = delay - maxDelay
                if (loaded) return
                AdLog.log(this, "Wait of automatic load ad after $difference ms", Log.DEBUG)
                reloadTimer?.cancelTimeout()
                reloadTimer = AdExecutor.schedule(difference, ReloadTask(WeakReference(this)))
            } else {
                val minutes = (delay - maxDelay) / 60000
                AdLog.log(this, "Load ad will be available in $minutes minutes", Log.DEBUG)
                val error = AdError(11, null)
                AdExecutor.runOnMain { onLoadError(error) }
            }
        } else {
            // A null context keeps the one already stored.
            if (context != null) this.context = context
            AdLog.log(this, "Load ad instance [Mode $mode]", Log.DEBUG)
            AdExecutor.runAsync { loadAd(adContent.format) }
        }
    }

    override fun onAdLoaded2(request: MediationAdRequest, ad: MediationAd) {
        reloadTimer?.cancelTimeout()
        // A bid result builds a new native request from the bid and loads its content. That load
        // reports back to this same listener.
        if (ad is BidAd) {
            if (AdLog.isLoggable(this, Log.VERBOSE)) {
                AdLog.log(this, ad.sourceName + ": Loaded bid, init load ad content", Log.VERBOSE)
            }

            // Prepare ad content load from BidAd
            val adapterRequest = request as AdapterLoadRequest
            adapterRequest.onPrepared(adContent)
            // A BidRequestBase copies its own request; any other BidAd copies the adapter request.
            val newContent = if (ad is BidRequestBase) ad.request.copyAsNative()
            else adapterRequest.copyAsNative()

            newContent.selectSource(ad.sourceId)
            newContent.unitId = ad.unitId
            newContent.costPerMille = ad.costPerMille
            newContent.bidResponse = ad.bidMarkup
            newContent.setLoadCallback(this)

            try {
                ad.loadContent(newContent, 0.0, 33)
            } catch (e: Throwable) {
                // Synchronous exceptions enter the failure path. There, the non-null bid markup
                // gives type 8 if the code reaches the default branch.
                onAdLoaded2Failed(newContent, AdContentException("Load ad content", e))
            }
        } else {
            // Success marks the loader loaded and reports null through notifyError. AdLoadedTask
            // runs after getRetryDelay, and the timer is kept so it can still be cancelled.
            currentAd = null
            loaded = true
            loading = false
            notifyError(null)
            val timeout = getRetryDelay()
            if (timeout > 0) {
                AdLog.log(this, "Wait of loaded callback after $timeout ms", Log.DEBUG)
            }
            reloadTimer = AdExecutor.scheduler.runDelayed(timeout, AdLoadedTask(WeakReference(this), ad))
        }
    }

    final override fun onAdCreated(request: AdapterLoadRequest, ad: ExtendedAd?) {
        // Kept so the failure path can destroy it.
        currentAd = ad
    }

    open fun selectLoader(adapter: MainAdAdapter) {
        val initialized = adapter.isInitialized()
        // Each call updates waitForInit, which loadAd uses to decide whether to select again.
        waitForInit = !initialized

        if (!initialized) {
            AdLog.log(this, "Ads has not been initialized yet", Log.DEBUG)

            // Before initialization the main loader is a placeholder with unitId Main; selection
            // repeats on later loads.
            adContent.mediationAdapter = AdapterRegistry.mainLoader
            adContent.adapter = adapter
            adContent.unitId = "Main"
            return
        }

        // Repeats until a usable core unit is found, or the queue is empty and a direct or main
        // loader is used instead.
        do {
            val state = adapter.state
            val format = adContent.format
            // Take the first core unit with a positive priority for the format
            val mediationUnit: MediationUnit? = synchronized(state.lock) {
                val queue = state.unitQueues[format.index]
                if (queue != null) {
                    queue.firstOrNull()
                } else {
                    val newQueue = ArrayList<MediationUnit>()
                    state.unitQueues[format.index] = newQueue
                    val weights = state.settings.priorities[format.index]
                    if (weights != null && weights.isNotEmpty()) {
                        weights.forEachIndexed { index, weight ->
                            if (weight > 0.0F) {
                                val unit = state.settings.units.getOrNull(index)
                                if (unit != null && unit.label.startsWith("Core")) {
                                    newQueue.add(unit)
                                }
                            }
                        }
                        newQueue.firstOrNull()
                    } else {
                        null
                    }
                }
            }

            if (mediationUnit == null) {
                // Unlike the other branches, the direct branch leaves unitId unchanged.
                val unit = createDirectLoader(adapter.state.settings)
                if (unit != null) {
                    adContent.mediationAdapter = unit
                    adContent.adapter = unit.source.getAdapter(true)
                    AdLog.log(this, "Select direct ${unit.source.name} loader", Log.VERBOSE)
                    break
                } else {
                    adContent.mediationAdapter = AdapterRegistry.mainLoader
                    adContent.adapter = adapter
                    adContent.unitId = "Main"
                    break
                }
            }

            val tempAdapter = mediationUnit.source.getAdapter(true)
            if (tempAdapter != InvalidMediationAdapter) {
                AdLog.log(this, "Select core ${mediationUnit.source.name} loader", Log.DEBUG)
                // The CAS ID is recorded globally and the format is marked shown on the chosen
                // adapter.
                AdapterRegistry.currentCasId = adContent.casId
                adContent.mediationAdapter = mediationUnit
                adContent.adapter = tempAdapter
                adContent.unitId = ""
                tempAdapter.config.markFormatShown(adContent.format, true)
                break
            }

            // The configured adapter is not integrated, skip this unit and select again
            val source = mediationUnit.source
            AdLog.log(
                this, "Ads configuration requires integration of " +
                        "${source.name} adapter version ${source.version}. " +
                        "Please contact your account manager for support.", Log.WARN
            )
            // The unit is marked invalid for this format, then selection runs again.
            adapter.state.markInvalid(adContent.format, mediationUnit)
        } while (true)
    }

    /**
     * Always invoked on the main thread by this class.
     */
    abstract fun onLoadError(error: AdError)

    abstract fun onAdReady(ad: MediationAd)

    companion object {

        // Only the refusal check in requestLoad uses this mode.
        private const val MODE_CALLBACK = 5

        // Logged in failure events as load_mode I.
        private const val MODE_INTERNAL_START = 3

        // All banner loads share this queue slot.
        private const val BANNER_LOAD_QUEUE = 0
    }
}
