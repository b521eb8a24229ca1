/*
 * Builds an OpenRTB request whose response carries signal data rather than ad markup. getMarkup
 * pulls ext.signaldata from the response JSON, and isDirectBid reports false. The overrides add an
 * ad type label to the impression, a signal segment under user.data, consent fields to the regs
 * extension, and device identity under app.publisher.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat

class SignalDataBidder(
    unit: MediationUnit,
    request: AdRequest,
    endPoint: String,
    apiVersion: Int
) : OpenRtbRequest(unit, request, endPoint, apiVersion) {

    override fun isDirectBid() = false

    /**
     * Returns null when the response has no JSON, no ext object or no signaldata key. A value that
     * is not a string, such as an object, is turned into its JSON text by toString.
     */
    override fun getMarkup(response: BidResponse): String? {
        return response.json?.optJSONObject("ext")?.opt("signaldata")?.toString()
    }

    override fun addImpression(writer: BidJsonWriter) {
        super.addImpression(writer)
        writer.name("ext")
        writer.open(3, "{")
        // Banner formats always map to "banner". Other formats go by format.value; for example,
        // value 2 gives "rewarded". Any value outside 1 to 4 writes an empty label.
        val label = if (request.format.isBanner) {
            "banner"
        } else {
            when (request.format.value) {
                1 -> "interstitial"
                2 -> "rewarded"
                3 -> "appopenad"
                4 -> "native"
                else -> ""
            }
        }

        writer.name("ad_type")
        writer.value(label)
        writer.close(3, 5, "}")
    }

    override fun addVideoImpression(imp: BidJsonWriter) {
        val interstitial = when (request.format) {
            AdFormat.INTERSTITIAL -> 1
            else -> 0
        }
        imp.name("instl")
        imp.value(interstitial)
    }

    /**
     * The consent flag is written as 1 or 0 only when the consent manager is enabled and the flag
     * is known. The TCF string is written whenever it exists, whether or not the manager is
     * enabled.
     */
    override fun addRegsExtension(writer: BidJsonWriter) {
        val consentManager = ServiceLocator.consentManager
        if (consentManager.isEnabled) {
            consentManager.getConsentFlag(33)
                ?.let { consent ->
                    writer.name("consent")
                    writer.value(if (consent) 1 else 0)
                }
        }
        ServiceLocator.consent.consentString?.let {
            writer.name("tcf_consent_string")
            writer.value(it)
        }
    }

    override fun addUser(writer: BidJsonWriter) {
        super.addUser(writer)
        // user.data holds exactly one entry, whose segment list holds one object carrying
        // signalData.
        writer.name("data")
        writer.open(1, "[")

        writer.open(3, "{")
        writer.name("segment")
        writer.open(1, "[")
        writer.open(3, "{")
        writer.name("signal")
        writer.value(signalData)
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")
        writer.close(3, 5, "}")

        writer.close(1, 2, "]")
    }

    override fun addApp(writer: BidJsonWriter) {
        super.addApp(writer)
        writer.name("publisher")
        writer.open(3, "{")

        val deviceInfo = ServiceLocator.deviceInfo
        // Publisher id and name come from device info, each only when non-null. The publisher
        // object is written even if both are absent.
        deviceInfo.id?.let { deviceId ->
            writer.name("id")
            writer.value(deviceId)
        }
        deviceInfo.name?.let { deviceName ->
            writer.name("name")
            writer.value(deviceName)
        }
        writer.close(3, 5, "}")
    }

    /**
     * Writes width and height straight from the requested size, in place of the base class's
     * banner format output.
     */
    override fun addBannerFormat(request: BannerAdRequest, banner: BidJsonWriter) {
        banner.name("w")
        banner.value(request.size.width)
        banner.name("h")
        banner.value(request.size.height)
    }

    override fun addNativeImpression(request: NativeAdRequest, imp: BidJsonWriter) {
    }
}
