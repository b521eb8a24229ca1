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

    /** The app's listeners told once when this id's initialization ends. */
    @JvmField
    var listeners: ArrayList<InitListener>? = null

    /** What started this id's initialization; null while it has not started. */
    var initializer: Any? = null

    @Volatile
    private var initialized = false

    init {
        config.adapterId = 33
        config.adapterRef.ref = java.lang.ref.WeakReference(this)
    }

    override fun isInitialized(): Boolean = initialized

    override fun initAds(request: MediationParameters) {
        initialized = true
        config.onInitSuccess()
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
}
