package com.velvovik.mediation.core

/**
 * A network ad that starts its load once the adapter has returned it: the request's remaining
 * work is loadAd.
 */
interface AdEventListener : AdLoadWork {
    fun loadAd(request: MediationAdRequest)

    override fun doWork(request: MediationAdRequest) = loadAd(request)
}

/** The base of such network ads. */
typealias AdAdapterBase = BaseMediationAd

/** A network ad's information (source, unit, creative, price), as the AppLovin adapter fills it. */
typealias AdInfo = BaseMediationAd
typealias MediationAdInfo = BaseMediationAd
