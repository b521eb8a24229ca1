/*
 * Drives one ad request from adapter resolution to a delivered result or a failure. A request
 * resolves or creates an AdAdapter and, after initialization, either collects bid signals for a
 * waiting BidSource or calls startLoad, which runs loadContent on the UI thread or in the
 * background according to per-format bit masks. Success arrives in onContentLoaded, which fills
 * defaults, extras and price before handing the ad to the weakly held AdEventListener. Failures go
 * through fail, which may send a loss notice and reword configuration errors. When a listener is
 * lost or every pending request must fail, completeLoadQueue resets or advances the main adapter's
 * shared per-format LoadQueue; it also removes this request from the queue or moves the queue to
 * its next request.
 */
package com.velvovik.internal.content

import android.content.ActivityNotFoundException
import android.util.Log
import com.velvovik.adapters.exchange.api.exceptions.ExchangeException
import com.velvovik.internal.AdapterRef
import com.velvovik.internal.content.nativead.NativeAdContentRequest
import com.velvovik.internal.http.HttpCallback
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.mediation.InvalidMediationAdapter
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.PrepareAdapter
import com.velvovik.mediation.api.AdEventListener
import com.velvovik.mediation.api.AdLoadCallback
import com.velvovik.mediation.api.BidSource
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AdLoadWork
import com.velvovik.mediation.core.AdRequestInfo
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.BidAd
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.FullscreenAdRequest
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import com.velvovik.mediation.core.TaskAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import helpers.findMediationSource
import helpers.setUserAgent
import okhttp3.Request
import logging.isLoggable
import logging.log
import java.lang.ref.WeakReference

/**
 * Abstract request that is at once the request info handed to adapters and their AdLoadCallback,
 * so adapters report straight back into it; subclasses supply onPrepared and may override
 * canStartLoad and loadWithAdapter.
 */
abstract class AdContentRequest(
    final override var format: AdFormat,
    casId: String
) : AdContentBase(casId), MediationAdRequest,
    AdLoadCallback, AdRequestInfo {

    /**
     * Held through a WeakReference: once the listener is collected, getLoadCallback returns null
     * and the load paths treat the request as abandoned, releasing the load queue instead of
     * delivering anything.
     */
    val loadCallbackRef = AdapterRef<WeakReference<AdEventListener>?>(null)
    /**
     * Set only while a signal collection is pending; while it is set, onInitialized collects
     * signals instead of loading and fail reports to it instead of the load listener.
     */
    val signalCallbackRef = AdapterRef<WeakReference<BidSource>?>(null)
    /**
     * Cached by resolveAdapter and replaced by selectSource; once set, later resolves return it
     * unchanged.
     */
    var adapter: AdAdapter? = null

    /**
     * Empty means not yet resolved; checkUnitId fills it from parameters, and loadContent returns
     * silently while it is still empty.
     */
    final override var unitId: String = ""
    final override var costPerMille: Double = 0.0
    final override var bidResponse: String? = null

    /** Until when (ms) the unit loading this request is skipped after a failure; 0 for none. */
    var penaltyUntil = 0L

    /**
     * Read through the getParameter override below, so a value on the mediation unit wins over the
     * base one.
     */
    final override val placement: String?
        get() {
            return getStringParameter("cas_placement")
        }

    /**
     * Prefers the listener's tag; without a listener it falls back to the format name plus the
     * adapter tag, giving "<format> > (Adapter not set)" before resolveAdapter has run.
     */
    final override val logTag: String
        get() {
            return getLoadCallback()?.logTag ?: buildString {
                append(format.displayName)
                append(" > ")
                append(adapter?.logTag ?: "(Adapter not set)")
            }
        }

    /**
     * The mediation unit shadows the base parameters; a null from the unit, whether the key is
     * missing or no unit is set, falls back to super.
     */
    final override fun getParameter(key: String): Any? {
        return mediationAdapter?.getParameter(key) ?: super.getParameter(key)
    }

    /**
     * Default lets every request start; subclasses can refuse based on the other request.
     */
    open fun canStartLoad(request: AdContentRequest): Boolean {
        return true
    }

    fun getLoadCallback(): AdEventListener? {
        return loadCallbackRef.ref?.get()
    }

    fun setLoadCallback(callback: AdEventListener?) {
        loadCallbackRef.ref = if (callback == null) null else WeakReference(callback); }

    /**
     * Unchecked casts: each throws ClassCastException unless this request implements the target
     * interface, so callers must pick the one matching the format.
     */
    final override fun asBannerRequest(): BannerAdRequest {
        return this as BannerAdRequest
    }

    final override fun asFullscreenRequest(): FullscreenAdRequest {
        return this as FullscreenAdRequest
    }

    final override fun asNativeRequest(): NativeAdRequest {
        return this as NativeAdRequest
    }

    fun setSignalCallback(callback: BidSource?) {
        signalCallbackRef.ref = if (callback == null) null else WeakReference(callback); }

    /**
     * Called by copyAsNative on the new request with the original as source, before unitId,
     * adapters, bid data and extras are copied over.
     */
    abstract fun onPrepared(source: AdContentRequest)

    final override fun finalize() {}

    /**
     * Initialization failures take the same route as load failures, including the signal callback
     * when one is waiting.
     */
    final override fun onInitializationFailed(error: AdError) {
        fail(error)
    }

    /**
     * When a BidSource is waiting, the request collects signals on the chosen thread and does not
     * load; otherwise initialization continues straight into startLoad.
     */
    final override fun onInitialized() {
        val signalCallback = signalCallbackRef.ref?.get()
        if (signalCallback != null) {
            setSignalCallback(signalCallback)
            val adapter = resolveAdapter() ?: return
            val task = Runnable { adapter.collectSignals(this, signalCallback) }
            val config = adapter.config
            // "in_ui_signals" defaults to 1 only for adapterId 10; a value of 1 runs collection on
            // the UI thread. For example, adapter 10 with no configured value collects on the UI
            // thread, any other adapter asynchronously.
            if (config.getIntParameter(if (config.adapterId == 10) 1 else 0, "in_ui_signals") == 1) {
                AdExecutor.runOnUiThread(task)
                return
            }
            AdExecutor.runAsync(task)
            return
        }
        startLoad()
    }

    /**
     * The timeout is cancelled first so it cannot fail the request after signals arrived. The
     * callback is cleared before it is invoked, so a second report only logs a warning. BidSource
     * exceptions are logged, not passed back to the adapter.
     */
    fun onSignalsCollected(signals: String) {
        cancelTimeout()
        val signalCallback = signalCallbackRef.ref?.get()
        if (signalCallback != null) {
            setSignalCallback(null)
            if (isLoggable(Log.DEBUG)) {
                log("Signals [${getElapsedTime()} ms]: ${signals.replace('\n', ' ')}", Log.DEBUG)
            }
            try {
                signalCallback.onSignalSuccess(signals)
            } catch (e: Throwable) {
                log("Signal success " + Log.getStackTraceString(e), Log.ERROR)
            }
            return
        }
        log("Collect signals success but callback is lost", Log.WARN)
    }

    /**
     * resolveAdapter and checkUnitId call fail themselves before returning null or false, so this
     * method only needs to stop there.
     */
    fun startLoad() {
        val callback = getLoadCallback()
        if (callback == null) {
            log("Callback lost due loading process", Log.ERROR)
            completeLoadQueue(null, null)
            return
        }
        val adapter = resolveAdapter()
        if (adapter == null || !checkUnitId(adapter.config)) return

        // A main adapter whose loader is still waiting for initialization hands the load back to
        // the loader's restartLoad instead of loading now.
        if (adapter is MainAdAdapter && callback is AdContentLoader && callback.waitForInit) {
            callback.log("Restart load process after Main adapter initialized", Log.VERBOSE)
            AdExecutor.runAsync(Runnable { callback.restartLoad(adapter, this) })
            return
        }
        val task = Runnable { loadContent() }
        val config = adapter.config
        val format = this.format
        // Default bit mask of formats loaded on the UI thread
        val defaultMask = when (config.adapterId) {
            0 -> if (format != AdFormat.NATIVE) format.flag else 0
            2, 26 -> if (!format.isFullscreen) format.flag else 0
            10 -> format.flag
            28 -> if (format == AdFormat.NATIVE) 0 else format.flag
            else -> 0
        }
        if ((config.getIntParameter(defaultMask, "in_ui_load") and format.flag) == format.flag) {
            AdExecutor.runOnUiThread(task)
            return
        }
        AdExecutor.runInBackground(task)
    }

    /**
     * Source 33 binds to the registry's core unit and the main adapter for casId with unitId
     * "Core". Any other id keeps the current adapter when its adapterId already matches; otherwise
     * it drops the mediation unit and creates an adapter from that source.
     */
    fun selectSource(sourceId: Int) {
        if (sourceId == 33) {
            mediationAdapter = AdapterRegistry.coreUnit
            adapter = AdapterRegistry.findAdapter(casId)
            unitId = "Core"
            return
        }
        val current = adapter
        if (current != null && current.config.adapterId == sourceId) return
        mediationAdapter = null
        adapter = findMediationSource(sourceId).createAdapter(true)
    }

    /**
     * Builds a native request carrying this request's unit, adapters, bid response and price;
     * extras are assigned under lock, as every extras access here is.
     */
    fun copyAsNative(): NativeAdContentRequest {
        val request = AdapterRegistry.createNativeRequest(format, casId)
        request.onPrepared(this)
        request.unitId = unitId
        request.mediationAdapter = mediationAdapter
        request.adapter = adapter
        request.bidResponse = bidResponse
        request.costPerMille = costPerMille
        synchronized(lock) {
            request.extras = extras
        }
        return request
    }

    /**
     * Asks the adapter config for an adapter for casId (a null result ends without failing), gives
     * the config this request's mediation unit if it has none, pushes each extras entry as a
     * parameter and then calls prepareInitialization. Any exception fails the request.
     */
    fun initializeAdapter() {
        val initializer = resolveAdapter() ?: return
        if (!checkUnitId(initializer.config)) return

        try {
            val adapter = initializer.config.requestAd(casId, this) ?: return
            if (initializer.config.mediationAdapter == null) {
                initializer.config.mediationAdapter = mediationAdapter
            }
            synchronized(lock) {
                // With null extras, return@synchronized leaves only the block, so
                // prepareInitialization still runs.
                for ((key, value) in extras ?: return@synchronized) {
                    adapter.setParameter(value, key)
                }
            }
            adapter.prepareInitialization()
        } catch (e: Throwable) {
            fail(AdContentException("Initialize adapter exception", e))
            return
        }
    }

    fun failNotImplemented() {
        fail(AdError(10, "Format not implemented"))
        return
    }

    /**
     * Returns the cached adapter or creates one from the mediation unit's source. Every null
     * return has already failed the request: a missing unit or source fails with
     * AdContentException, the InvalidMediationAdapter sentinel with code 7.
     */
    fun resolveAdapter(): AdAdapter? {
        adapter?.let { return it }
        val info = mediationAdapter
        val source = info?.source
        val adapter = source?.createAdapter(true)
        if (adapter == null) {
            fail(AdContentException("Not set required info to load ad", Error()))
            return null
        }
        if (adapter === InvalidMediationAdapter) {
            fail(AdError(7, null))
            return null
        }
        this.adapter = adapter
        return adapter
    }

    /**
     * A pending signal collection receives the failure alone and the load listener is left
     * untouched. Otherwise a missing listener releases the load queue; code 8 keeps the listener
     * attached, while any other code detaches it so later results for this request are dropped.
     */
    final override fun fail(error: AdError) {
        val code = error.code
        val signalCallback = signalCallbackRef.ref?.get()
        if (signalCallback != null) {
            super.fail(error)
            setSignalCallback(null)
            try {
                signalCallback.onSignalFailed(error)
            } catch (e: Throwable) {
                log("Signal failure " + Log.getStackTraceString(e), Log.ERROR)
            }
            return
        }
        super.fail(error)
        val callback = getLoadCallback()
        if (callback == null) {
            log("Ad load failure after request completed", Log.ERROR)
            completeLoadQueue(null, null)
            return
        } else if (code != 8) {
            setLoadCallback(null)
        }

        // The loss URL is removed under lock, so it is sent at most once, and it is skipped while
        // it still contains the literal ${AUCTION_LOSS} text.
        val lossNotice = synchronized(lock) { extras?.remove("cas_loss_url") }?.toString()
        if (lossNotice != null && !lossNotice.contains("\${AUCTION_LOSS}")) {
            log("Loss notice on load content failed", Log.VERBOSE)
            val request = Request.Builder()
            request.url(lossNotice)
            request.setUserAgent()
            HttpCallback(request, this).run()
        }
        try {
            var ex = error
            val unit = mediationAdapter
            if (unit != null) {
                val source = unit.source
                // Code 10 from a unit is reworded with the source name and a support hint, except
                // for source id 33 or labels starting with "Core", which keep the original error.
                if (code == 10 && source.id != 33 && !unit.label.startsWith("Core")) {
                    val name = source.name
                    val message =
                        "Invalid configuration $name: ${error.message} Please contact support with CAS ID for assistance."
                    ex = AdError(10, message)
                }
            }
            callback.onAdFailedToLoad(this, ex)
        } catch (e: Throwable) {
            log("Load failure " + Log.getStackTraceString(e), Log.ERROR)
        }
    }

    @Throws(ExchangeException::class)
    open fun loadWithAdapter(adapter: AdAdapter): ExtendedAd? {
        if (adapter is PrepareAdapter && bidResponse == null && mediationAdapter != null) {
            try {
                when (format.index) {
                    0 -> {
                        (this as BannerAdRequest).size
                        throw NotImplementedError()
                    }
                    1 -> {
                        throw NotImplementedError()
                    }
                    2 -> {
                        throw NotImplementedError()
                    }
                    5 -> {
                        throw NotImplementedError()
                    }
                    6 -> {
                        (this as BannerAdRequest).size
                        throw NotImplementedError()
                    }
                }
            } catch (e: NotImplementedError) {
                // Obsolete agent creation is not implemented
            } catch (e: Throwable) {
                log("(Obsolete) Create agent failed " + Log.getStackTraceString(e), Log.DEBUG)
            }
        }
        // Indices 0, 5 and 6 share the banner overload. An unknown index fails with code 10 and
        // returns null. Exceptions, ExchangeException included, reach loadContent, which turns
        // them into failures.
        return when (format.index) {
            0, 5, 6 -> adapter.loadAd(this as BannerAdRequest)
            1 -> adapter.loadAd(this as InterstitialAdRequest)
            2 -> adapter.loadAd(this as RewardedAdRequest)
            3 -> adapter.loadAd(this as AppOpenAdRequest)
            4 -> adapter.loadAd(this as NativeAdRequest)
            else -> {
                failNotImplemented()
                null
            }
        }
    }

    /**
     * Loads on the thread startLoad chose. An empty unitId returns without failing. loadStartTime
     * is stamped just before the adapter call. onAdCreated receives the content even when it is
     * null. AdLoadWork then runs on the current thread and TaskAd on the UI thread.
     */
    fun loadContent() {
        if (unitId.isEmpty()) return
        if (getLoadCallback() == null) {
            log("Callback lost due loading process", Log.ERROR)
            completeLoadQueue(null, null)
            return
        }
        val agent = resolveAdapter() ?: return

        if (isLoggable(Log.DEBUG)) {
            val cpm = ServiceLocator.decimalFormat.format(costPerMille)
            val thread = if (AdExecutor.isUiThread()) "UI" else "BG"
            // Logs at most the first 40 characters of the bid response, newlines removed, followed
            // by "...".
            val bid = bidResponse?.let { it.take(40).replace("\n", "") + "..." } ?: ""
            val message = "Load Ad [$unitId; \$$cpm; $thread; $bid]"
            log(message, Log.DEBUG)
        }
        loadStartTime = System.currentTimeMillis()
        val content = try {
            loadWithAdapter(agent)
        } catch (e: ActivityNotFoundException) {
            // A missing Activity maps to code 0; any other exception is wrapped so its cause is
            // kept.
            fail(AdError(0, "Required context (Activity) not found"))
            return
        } catch (e: Throwable) {
            fail(AdContentException("Adapter loader exception", e))
            return
        }
        getLoadCallback()?.onAdCreated(this, content)
        if (content != null) {
            if (content is MediationAd) {
                applyAdDefaults(content)
            }
            if (content is AdLoadWork) {
                try {
                    content.doWork(this)
                } catch (e: ActivityNotFoundException) {
                    fail(AdError(0, "Required context (Activity) not found"))
                    return
                } catch (e: Throwable) {
                    fail(AdContentException("Loader Work exception", e))
                    return
                }
            }
            if (content is TaskAd) {
                AdExecutor.runOnUiThread(Runnable { content.runTask(this) })
            }
        }
    }

    /**
     * All banner formats map to queue index 0, other formats to their own index, and the queue is
     * created on first use.
     */
    fun completeLoadQueue(loader: AdContentLoader?, finalError: AdError?) {
        val mainAdapter = AdapterRegistry.findAdapter(casId) ?: return
        // Banner formats share one load queue (the queue AdContentLoader.loadAd put the load in)
        val index = if (format.isBanner()) 0 else format.index
        val loadQueue = mainAdapter.loadQueues[index]
            ?: LoadQueue().also { mainAdapter.loadQueues[index] = it }

        // With finalError, the pending and in-flight lists are swapped out under the queue lock
        // and every pending request is then failed outside it, leaving the queue empty with no
        // current request.
        if (finalError != null) {
            val (pendingRequests, loadingItems) = synchronized(loadQueue.lock) {
                val requests = loadQueue.pendingQueue
                val items = loadQueue.loadersInFlight
                loadQueue.pendingQueue = ArrayDeque()
                loadQueue.loadersInFlight = ArrayList()
                loadQueue.currentLoader = null
                requests to items
            }

            for (request in pendingRequests) {
                request.fail(finalError)
            }
            loadingItems.clear()
            return
        }

        // Only the current request, or any request when none is current, may advance the queue.
        // Pending entries whose listener is gone or is not an AdContentLoader are dropped.
        // Example: pending [A with lost listener, B with loader] drops A, makes B current and
        // continues B asynchronously. A request that is not current only removes itself from the
        // pending list.
        synchronized(loadQueue.lock) {
            if (loader != null) {
                loadQueue.loadersInFlight.remove(loader)
            }
            val currentRequest = loadQueue.currentLoader
            if (currentRequest == null || this === currentRequest) {
                loadQueue.currentLoader = null
                var nextLoader: AdContentLoader? = null
                var nextRequest: AdContentRequest? = null
                while (loadQueue.pendingQueue.isNotEmpty() && nextLoader == null) {
                    val request = loadQueue.pendingQueue.removeFirst()
                    nextRequest = request
                    nextLoader = request.getLoadCallback() as? AdContentLoader
                }

                val newLoader = nextLoader
                if (newLoader != null) {
                    loadQueue.currentLoader = nextRequest
                    val message = "Load queue continue, left ${loadQueue.pendingQueue.size}"
                    newLoader.log(message, Log.VERBOSE)
                    AdExecutor.runAsync(Runnable { nextLoader?.continueLoading(loadQueue) })
                } else {
                    log("Load queue done", Log.VERBOSE)
                    loadQueue.loadersInFlight.clear()
                }
            } else {
                log("Load queue completed not active request", Log.VERBOSE)
                loadQueue.pendingQueue.remove(this)
            }
        }
    }

    /**
     * Fills an empty ad unitId from the request. Source id 33 on the ad is replaced by the
     * mediation unit's source id, or by the adapter's config id when there is no unit.
     */
    fun applyAdDefaults(ad: MediationAd) {
        if (ad.unitId.length == 0) {
            ad.unitId = unitId
        }
        if (ad.sourceId == 33) {
            val unit = mediationAdapter
            if (unit != null) {
                ad.sourceId = unit.source.id
                return
            }
            val current = adapter
            if (current != null) {
                ad.sourceId = current.config.adapterId
            }
        }
    }

    /**
     * The timeout is cancelled before defaults are applied so it cannot fail a request that
     * already loaded.
     */
    fun onContentLoaded(ad: MediationAd, request: AdContentRequest?) {
        cancelTimeout()
        applyAdDefaults(ad)
        val callback = getLoadCallback()
        if (callback == null) {
            val level: Int
            val message: String
            // An empty unitId on a lost listener is logged at debug level, otherwise at error
            // level. In both cases the ad is destroyed and the queue released.
            if (unitId == "") {
                message = "The request was successful, but the loader has already been destroyed."
                level = Log.DEBUG
            } else {
                message = "The ad content has been loaded, but the ad instance has been lost. Please make sure that destroy() is called for each created ad instance."
                level = Log.ERROR
            }
            if (isLoggable(level)) {
                log(ad.sourceName + ": " + message, level)
            }
            try {
                ad.destroy()
            } catch (e: Throwable) {
                log("On Destroy ad " + Log.getStackTraceString(e), Log.ERROR)
            }
            completeLoadQueue(null, null)
            return
        }
        // The bid creative id from extras is consumed once and used only when the ad has none.
        val creativeId = synchronized(lock) { extras?.remove("cas_bid_crid") } as? String
        if (creativeId != null && ad.creativeId == null) {
            ad.creativeId = creativeId
        }
        // Request extras are merged into existing ad extras. A non-bid ad without extras gets an
        // AdContentExtras copy, labelled "Lost" with the ad's own source when that source differs
        // from the unit's.
        synchronized(lock) {
            val params = extras
            if (params != null && params.isNotEmpty()) {
                val adExtras = ad.extras
                if (adExtras != null) {
                    for ((key, value) in params) {
                        adExtras.putValue(value, key)
                    }
                }
            }
            val unit = mediationAdapter
            if (unit != null && ad.extras == null && ad !is BidAd) {
                val copy = extras
                val map = if (copy != null && copy.isNotEmpty()) HashMap(copy) else null
                if (unit.source.id == ad.sourceId) {
                    ad.extras = AdContentExtras(map, unit.label, "cas", unit.source)
                } else {
                    ad.extras = AdContentExtras(map, "Lost", "cas", findMediationSource(ad.sourceId))
                }
            }
        }
        // Price fallback for non-bid ads that report 0 with a nonzero precision: the request price
        // is used, with precision 2 when no bid response exists and 1 when one does.
        if (ad.costPerMille == 0.0 && ad.revenuePrecision != 0 && ad !is BidAd) {
            ad.costPerMille = costPerMille
            ad.revenuePrecision = if (bidResponse == null) 2 else 1
        }
        if (isLoggable(Log.DEBUG)) {
            val elapsed = getElapsedTime()
            // A negative elapsed time is logged as "After timeout".
            val time = if (elapsed < 0L) "After timeout" else "$elapsed ms"
            val kind = if (ad is BidAd) "Bid " else "Content loaded "
            val price = ServiceLocator.decimalFormat.format(ad.costPerMille)
            log(ad.sourceName + ": " + kind + "$" + price + " [" + time + "]", Log.DEBUG)
        }
        // The listener is detached before delivery, so any later report for this request finds no
        // listener; a non-null request argument lets another request be delivered in this one's
        // place.
        setLoadCallback(null)
        callback.onAdLoaded(request ?: this, ad)
    }

    /**
     * Source ids 2, 7, 13, 26, 31 and 33 need no key and take the source name as unitId. Other
     * sources try their priority key, then "id". Example: source 5 with neither "zoneID" nor "id"
     * set fails with code 10 naming key 'zoneID'; a source name ending in "Bid" gets the bidding
     * message instead.
     */
    fun checkUnitId(adapter: AdapterInitializer): Boolean {
        if (unitId.length > 0) return true

        val sourceId = adapter.adapterId
        val defaultKey = if (sourceId != 2 && sourceId != 7 && sourceId != 13 && sourceId != 26
            && sourceId != 31 && sourceId != 33
        ) "id" else null

        if (defaultKey != null) {
            val keyPriority = when (sourceId) {
                0 -> "AdUnit"
                1, 4 -> "PlacementID"
                5 -> "zoneID"
                10 -> "PlacementID"
                else -> null
            }
            var resolved = keyPriority != null
                    && resolveUnitId(adapter, keyPriority)
            if (!resolved) {
                resolved = resolveUnitId(adapter, defaultKey)
            }

            if (!resolved) {
                val key = keyPriority ?: defaultKey
                val errorMessage = if (getSourceName().endsWith("Bid")) {
                    format.displayName + " Unit for Bidding Ad not supported"
                } else {
                    "Required ${format.displayName} Unit Id not set for key '$key'"
                }
                fail(AdError(10, errorMessage))
                return false
            }
            return true
        }

        unitId = getSourceName()
        return true
    }

    /**
     * A non-native request first looks for a native override, "<prefix>_<native prefix>_<key>",
     * and for fullscreen formats with key "id" also the form without the last underscore; a hit
     * switches this request's format to NATIVE, so loadWithAdapter later uses the native overload.
     */
    fun resolveUnitId(sourceConfig: AdapterInitializer, key: String): Boolean {
        var value: Any? = null

        if (format != AdFormat.NATIVE) {
            val formatKey = buildString {
                append(format.keyPrefix())
                append('_')
                append(AdFormat.NATIVE.keyPrefix())
            }
            value = getParameter("${formatKey}_$key")
            if (value == null && format.isFullscreen && key == "id")
                value = getParameter("$formatKey$key")
            if (value != null) format = AdFormat.NATIVE
        }

        if (value == null) {
            // Medium rectangles may use a separate key suffixed "mrec" when "uniq_mrec" is 1. Its
            // default is 1 for the listed adapter ids. Example: adapter 1, key "PlacementID", no
            // override looks up "<prefix>_PlacementIDmrec".
            val unique = if (!AdapterRegistry.mrecDisabled && format == AdFormat.MEDIUM_RECTANGLE) {
                val uniqueDefault = when (sourceConfig.adapterId) {
                    1, 5, 11, 14, 16, 24, 73, 19, 20 -> 1
                    27, 28, 29 -> 1
                    else -> 0
                }
                if (sourceConfig.getIntParameter(uniqueDefault, "uniq_mrec") == 1) "mrec" else ""
            } else ""
            value = getParameter(format.keyPrefix() + "_" + key + unique)
        }
        // An empty id is no id: an empty unitId would end loadContent without an answer.
        if (value != null && value.toString().isNotEmpty()) {
            unitId = value.toString()
            return true
        }
        return false
    }
}
