package com.velvovik.mediation

// Names the network adapters give the native ad base.

typealias MediationNativeAdContent = MediationNativeAd
typealias NativeAdBase = MediationNativeAd
