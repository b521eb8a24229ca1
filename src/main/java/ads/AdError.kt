package ads

/** The SDK error type under its other name. */
typealias AdError = AdError2
