package com.velvovik.mediation

/** The loaded-ad type (core.MediationAd) under this package's name. */
typealias MediationAd = com.velvovik.mediation.core.MediationAd
