package admodel

/** The SDK error type (ads.AdError2) under this package's name. */
typealias AdError2 = ads.AdError2
