package com.velvovik.internal.services

import com.velvovik.internal.BidJsonWriter
import java.util.Locale

/** Where the user is, as far as the device tells: the country of the locale. */
class GeoInfo {
    var countryCode: String? = Locale.getDefault().country.takeIf { it.isNotEmpty() }
    var city: String? = null

    /** Writes the OpenRTB geo object, when anything is known. */
    fun writeGeo(writer: BidJsonWriter) {
        val country = countryCode ?: return
        writer.name("geo")
        writer.open(3, "{")
        writer.name("country")
        writer.value(country)
        writer.close(3, 5, "}")
    }
}
