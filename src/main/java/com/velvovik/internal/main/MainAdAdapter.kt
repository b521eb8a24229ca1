package com.velvovik.internal.main

import com.velvovik.internal.content.ContentLoadQueue
import com.velvovik.internal.mediation.MediationRequest
import ads.AdError2
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.AppOpenAdRequest
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.InterstitialAdRequest
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.MediationParameters
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.mediation.core.RewardedAdRequest
import ma.MediationManager
import ads.InitResult
import android.content.pm.PackageManager
import android.util.Log
import app.adshelper.AdHelper
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.internal.mediation.BillingOverrideCallback
import com.velvovik.internal.mediation.InvalidMediationAdapter
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import helpers.setUserAgent
import java.io.IOException
import logging.AdLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ads.InitListener

/**
 * The SDK's own adapter of one CAS id: it holds the id's state and settings, the load queue and
 * mediation of each format, and the manager the app holds. Initializing it makes the id ready to
 * load; the settings it loads come with the initialization work.
 */
class MainAdAdapter(val casId: String) : AdAdapter() {

    val state = AdapterState()

    /** Per format index: the queue that lets one load run at a time. */
    val loadQueues = arrayOfNulls<ContentLoadQueue>(AdapterSettings.FORMATS)

    /** Per format index: the mediation of the format, once the settings give one. */
    val requests = arrayOfNulls<MediationRequest>(AdapterSettings.FORMATS)

    var manager: MediationManager? = null

    /** The app's listeners, each told once when this id's initialization ends (at once when added after it). */
    @JvmField
    var listeners: ArrayList<InitListener>? = InitListeners()

    /** What started this id's initialization; null while it has not started. */
    var initializer: Any? = null

    @Volatile
    private var initialized = false

    init {
        config.adapterId = 33
        config.adapterRef.ref = java.lang.ref.WeakReference(this)
    }

    override fun isInitialized(): Boolean = initialized

    /**
     * Loads the mediation settings of this id: from the SDK's prefs while they are fresh, else from
     * the settings server (the manifest's SETTINGS_URL). Each network of the units then starts its
     * adapter, and the app's listeners hear the end.
     */
    override fun initAds(request: MediationParameters) {
        initializer = request
        val preferences = ServiceLocator.getPreferences()
        val suffix = TrackingHelper.encodeLengthKey(casId)
        val cached = preferences.getString("adsremote$suffix", null)
        val loadedAt = preferences.getLong("adsremotelasttime$suffix", 0L)
        if (cached != null && System.currentTimeMillis() - loadedAt < REMOTE_TTL_MS) {
            applySettings(JSONObject(cached))
            return
        }
        val app = ServiceLocator.contextService.app
        val url = try {
            app?.packageManager?.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                ?.metaData?.getString(SETTINGS_URL)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (url == null) {
            onSettingsFailed(AdError2(10, "$SETTINGS_URL not set in the manifest"))
            return
        }
        val formats = preferences.getInt("using_ad_formats$suffix", 0)
        val builder = Request.Builder().url("$url?id=$casId&formats=$formats")
        builder.setUserAgent()
        AdHelper.client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onSettingsFailed(AdError2(0, "Settings not loaded: " + e.message))
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                if (body == null) {
                    onSettingsFailed(AdError2(10, "Settings not loaded: HTTP " + response.code))
                    return
                }
                // Settings that do not read (bad JSON, a unit without its network) fail the
                // initialization and are not kept.
                try {
                    applySettings(JSONObject(body)) {
                        preferences.edit().putString("adsremote$suffix", body)
                            .putLong("adsremotelasttime$suffix", System.currentTimeMillis()).apply()
                    }
                } catch (e: JSONException) {
                    onSettingsFailed(AdError2(10, "Settings not valid: " + e.message))
                }
            }
        })
    }

    /**
     * Settings JSON: "units" [{"net": network id, "label", "type", "params": {...}}], per format
     * index "weights"/"priorities"/"floors" (one number per unit), "interstitial_interval" (s),
     * "sdk_key", "app_id" and "params" for this id's own parameters. Once they read, [keep] stores
     * them, before any load: a load of a format not used before drops the stored settings.
     */
    private fun applySettings(json: JSONObject, keep: () -> Unit = {}) {
        val settings = AdapterSettings()
        val units = json.optJSONArray("units") ?: JSONArray()
        for (i in 0 until units.length()) {
            val item = units.getJSONObject(i)
            val unit = MediationUnit(MediationConstants.fromId(item.getInt("net")), item.optString("label", "Core"), item.optInt("type"))
            item.optJSONObject("params")?.let { params -> params.keys().forEach { unit.setParameter(params.get(it), it) } }
            settings.units.add(unit)
        }
        readLists(json.optJSONArray("weights"), settings.weights)
        readLists(json.optJSONArray("priorities"), settings.priorities)
        readLists(json.optJSONArray("floors"), settings.floors)
        settings.interstitialInterval = json.optInt("interstitial_interval", 0)
        settings.sdkKey = json.optString("sdk_key").ifEmpty { null }
        settings.primaryAppId = json.optString("app_id").ifEmpty { null }
        json.optJSONObject("params")?.let { params -> params.keys().forEach { config.setParameter(params.get(it), it) } }
        keep()
        synchronized(state.lock) {
            state.settings = settings
            state.unitQueues.fill(null)
            requests.fill(null)
        }
        state.config.json = json
        ServiceLocator.consentFlow.applyConfig(state)

        initialized = true
        config.onInitSuccess()
        // The networks of the units start their adapters (once per network).
        for (source in settings.units.map { it.source }.distinct()) {
            val adapter = source.getAdapter(true)
            if (adapter === InvalidMediationAdapter) {
                AdLog.log(this, "${source.name} adapter is not integrated", Log.WARN)
                continue
            }
            adapter.config.requestAd(casId, null)?.prepareInitialization()
        }
        notifyListeners(null)
        // The manager's interstitial loads on its own from now on.
        val manager = manager as? BillingOverrideCallback
        if (manager != null && manager.requestCode and AdFormat.INTERSTITIAL.flag != 0) {
            (manager.screenAd as FullScreenAd).setActive(true)
        }
    }

    private fun readLists(lists: JSONArray?, into: Array<FloatArray?>) {
        if (lists == null) return
        for (format in 0 until minOf(lists.length(), into.size)) {
            val list = lists.optJSONArray(format) ?: continue
            into[format] = FloatArray(list.length()) { list.getDouble(it).toFloat() }
        }
    }

    private fun onSettingsFailed(error: AdError2) {
        config.fail(error)
        notifyListeners(error.message())
    }

    override fun loadAd(request: BannerAdRequest): ExtendedAd? = loadThroughMediation(request)

    override fun loadAd(request: InterstitialAdRequest): ExtendedAd? = loadThroughMediation(request)

    override fun loadAd(request: RewardedAdRequest): ExtendedAd? = loadThroughMediation(request)

    override fun loadAd(request: AppOpenAdRequest): ExtendedAd? = loadThroughMediation(request)

    override fun loadAd(request: NativeAdRequest): ExtendedAd? = loadThroughMediation(request)

    /**
     * Loads run through the format's mediation; a format the settings give no units for has
     * nothing to load: No Fill.
     */
    private fun loadThroughMediation(request: MediationAdRequest): ExtendedAd? {
        val index = request.format.index
        val mediation = requests[index] ?: MediationRequest.create(this, request.format)?.also { requests[index] = it }
        if (mediation == null) {
            request.fail(AdError2(3, "No ${request.format.label} units in the mediation settings"))
            return null
        }
        mediation.load(request as com.velvovik.internal.content.AdContentRequest)
        return null
    }

    /** The app's listeners hear the end once, on the main thread. */
    private fun notifyListeners(error: String?) {
        val list = listeners as? InitListeners ?: return
        val result = InitResult(error, manager ?: return)
        val waiting = synchronized(list) {
            list.result = result
            ArrayList<InitListener>(list).also { list.clear() }
        }
        AdExecutor.runOnMain { waiting.forEach { it.onInitialized(result) } }
    }

    /** Listeners waiting for the end of the initialization; one added after the end hears it at once. */
    class InitListeners : ArrayList<InitListener>() {
        @Volatile
        var result: InitResult? = null

        override fun add(element: InitListener): Boolean {
            val ended = synchronized(this) { result ?: return super.add(element) }
            AdExecutor.runOnMain { element.onInitialized(ended) }
            return true
        }
    }

    companion object {
        /** The manifest meta-data naming the settings server's address. */
        const val SETTINGS_URL = "com.velvovik.sdk.SETTINGS_URL"

        /** Stored settings are used for a day, then loaded again. */
        const val REMOTE_TTL_MS = 24 * 60 * 60 * 1000L
    }
}
