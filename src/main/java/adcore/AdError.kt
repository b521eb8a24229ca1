package adcore

/** The SDK error type (ads.AdError2) under this package's name. */
typealias AdError = ads.AdError2
