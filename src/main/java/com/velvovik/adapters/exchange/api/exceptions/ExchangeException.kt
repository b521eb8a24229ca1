package com.velvovik.adapters.exchange.api.exceptions

/** A failure of the SDK's exchange (its own demand). */
open class ExchangeException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** A bid could not be fetched from the exchange. */
class BidFetchException(message: String?, cause: Throwable? = null) : ExchangeException(message, cause)
