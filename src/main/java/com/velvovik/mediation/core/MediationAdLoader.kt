package com.velvovik.mediation.core

/**
 * A network loader an adapter returns for a load: the SDK hands it the request once the adapter
 * returned it (AdLoadWork), and the loader answers the request itself.
 */
interface MediationAdLoader : AdLoadWork, ExtendedAd {
    fun loadAd(request: MediationAdRequest)

    override fun doWork(request: MediationAdRequest) = loadAd(request)
}
