// Stand-in for the AppLovin MAX custom-network adapter API (com.applovin.mediation.adapter.MaxAdapterError): called members only.
package com.applovin.mediation.adapter

/**
 * Pairs a MAX code and message with a network's code and message; the constants carry network code
 * 0, and the copying constructor replaces the network pair.
 */
class MaxAdapterError(
    val code: Int,
    val message: String?,
    val thirdPartyErrorCode: Int,
    val thirdPartyErrorMessage: String?
) {
    constructor(error: MaxAdapterError, thirdPartyErrorCode: Int, thirdPartyErrorMessage: String?) :
        this(error.code, error.message, thirdPartyErrorCode, thirdPartyErrorMessage)

    private constructor(code: Int, message: String) : this(code, message, 0, null)

    companion object {
        @JvmField val NO_FILL = MaxAdapterError(204, "No Fill")
        @JvmField val TIMEOUT = MaxAdapterError(-5206, "Timeout")
        @JvmField val NO_CONNECTION = MaxAdapterError(-5207, "No Connection")
        @JvmField val INVALID_CONFIGURATION = MaxAdapterError(-5202, "Invalid Configuration")
        @JvmField val INTERNAL_ERROR = MaxAdapterError(-5209, "Internal Error")
        @JvmField val AD_EXPIRED = MaxAdapterError(-5210, "Ad Expired")
        @JvmField val AD_DISPLAY_FAILED = MaxAdapterError(-4205, "Ad Display Failed")
    }
}
