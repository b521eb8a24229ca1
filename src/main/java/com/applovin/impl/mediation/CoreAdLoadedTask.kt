package com.applovin.impl.mediation

import com.velvovik.adapters.ironsource.core.CoreAdAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

/**
 * Reports a core ad's load success to LevelPlay's listener for the core adapter's ad data (posted
 * by IronSourceAdapters.postAdLoaded).
 */
class CoreAdLoadedTask(
    @JvmField val data: AdData,
    @JvmField val adapter: CoreAdAdapter,
    @JvmField val listener: AdapterAdListener
) : Runnable {

    override fun run() {
        listener.onAdLoadSuccess()
    }
}
