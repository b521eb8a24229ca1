package com.velvovik.mediation.core

// Names the network adapters give the base ad, request and signal types.

typealias MediationAdBase = BaseMediationAd
typealias BaseAd = BaseMediationAd
typealias BaseRequestAd = BaseMediationAd
typealias DemandAdBase = BaseMediationAd
typealias AdUnitRequest = MediationAdRequest
typealias UnitRequest = MediationAdRequest
typealias BannerViewRequest = BannerAdRequest
typealias SignalsCallback = SignalRequest
