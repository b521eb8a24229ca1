package ma

/** The initialization result (ads.InitResult) under this package's name. */
typealias InitializationResult = ads.InitResult
