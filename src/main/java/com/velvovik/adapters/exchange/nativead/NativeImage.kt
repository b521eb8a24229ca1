package com.velvovik.adapters.exchange.nativead

import org.json.JSONObject

/**
 * An image asset of an OpenRTB native response ("img": url, w, h, type). As
 * NativeAdResponse reads it: type 1 is the icon, any other the main image. A missing url is empty.
 */
internal class NativeImage(json: JSONObject) {
    val url: String = json.optString("url")
    val width: Int = json.optInt("w")
    val height: Int = json.optInt("h")
    val type: Int = json.optInt("type")
}
