package com.velvovik.internal.main

import com.velvovik.internal.content.ContentLoadQueue
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.mediation.core.AdAdapter
import com.velvovik.mediation.core.MediationParameters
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
}
