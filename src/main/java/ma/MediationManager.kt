package ma

/** The manager interface (ads.AdManager) under this package's name. */
typealias MediationManager = ads.AdManager
