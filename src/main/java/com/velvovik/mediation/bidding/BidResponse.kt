package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * The winning bid of an OpenRTB response: the bid object, its seat, the response's bid id and
 * currency, the price and the ad markup. Notice URLs carry OpenRTB macros, filled on use.
 */
class BidResponse(
    @JvmField val bid: JSONObject,
    @JvmField val seat: String,
    @JvmField val bidId: String,
    @JvmField val currency: String,
    @JvmField val price: Double,
    @JvmField val markup: String
) {
    /** The bid object. */
    val json: JSONObject
        get() = bid

    /** The notice URL under key (nurl, burl, lurl) with its macros filled; null when absent. */
    fun getUrl(key: String, bidPrice: Double, clearingPrice: Double, lossReason: String): String? {
        val url = bid.optString(key)
        if (url.isEmpty()) return null
        return replaceMacros(url, bidPrice, clearingPrice, lossReason)
    }

    /** Fills the OpenRTB auction macros of text. */
    fun replaceMacros(text: String, bidPrice: Double, clearingPrice: Double, lossReason: String): String {
        if (!text.contains("\${")) return text
        return text
            .replace("\${AUCTION_PRICE}", clearingPrice.toString())
            .replace("\${AUCTION_BID_PRICE}", bidPrice.toString())
            .replace("\${AUCTION_LOSS}", lossReason)
            .replace("\${AUCTION_ID}", bid.optString("impid"))
            .replace("\${AUCTION_BID_ID}", bidId)
            .replace("\${AUCTION_IMP_ID}", bid.optString("impid"))
            .replace("\${AUCTION_SEAT_ID}", seat)
            .replace("\${AUCTION_AD_ID}", bid.optString("adid"))
            .replace("\${AUCTION_CURRENCY}", currency)
    }
}
