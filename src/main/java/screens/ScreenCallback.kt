package screens

/** The manager interface (ads.AdManager) under this package's name. */
typealias ScreenCallback = ads.AdManager
