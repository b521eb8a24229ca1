/*
 * Adds extra fields for one bid source on top of the OpenRTB request builder, writing through a
 * BidJsonWriter that the superclass passes into each hook. Most overrides let the superclass write
 * its part first and then add keys to whatever object the writer has open. The markup and video
 * hooks do not call the superclass. Every open call is matched by a close call with the same first
 * number and the matching bracket, and the nesting must stay balanced for the final text to be
 * valid JSON.
 */
package com.velvovik.internal.bidding.source

import app.adshelper.AdHelper
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.BannerAdRequest
import java.util.Locale

class DisplayManagerBidSource(
    unit: MediationUnit,
    request: AdContentRequest,
    id: String,
    priority: Int,
) : OpenRtbRequest(unit, request, id, 5) {

    /**
     * Returns the markup unchanged, so the bid response plays no part in the result.
     */
    override fun resolveMarkup(bidResponse: BidResponse, markup: String): String {
        return markup
    }

    override fun addImpression(writer: BidJsonWriter) {
        super.addImpression(writer)

        // Without an adapter the method stops after the superclass fields, so no display-manager
        // keys are written.
        val adapter = request.adapter ?: return
        val type = adapter.config.adapterId
        // Adapter id 2 selects the first string, and every other id, including unknown ones,
        // selects the second.
        val displayManager = if (type == 2) "kidoz-sdk" else "prado-sdk"
        writer.name("displaymanager")
        writer.value(displayManager)
        // The version key is written only when the adapter reports a non-null version, so
        // displaymanager can appear without displaymanagerver.
        adapter.getSDKVersion()?.let { version ->
            writer.name("displaymanagerver")
            writer.value(version)
        }
    }

    /**
     * Writes an interstitial impression that offers both a banner object and a video object.
     * Orientation is read once here and passed to every writeScreenSize call, so the banner, video
     * and companion sizes always agree.
     */
    override fun addVideoImpression(writer: BidJsonWriter) {
        writer.name("instl")
        writer.value(1)

        val isPortrait = isPortrait()
        writer.name("banner")
        writer.open(3, "{")
        val mimes = arrayOf("image/jpg", "image/gif", "text/html")
        writer.name("mimes")
        writer.open(1, "[")
        for (i in mimes.indices) {
            writer.value(mimes[i])
        }
        writer.close(1, 2, "]")
        // Size is written twice for the banner: once on the object itself and once inside the
        // single-element format array.
        writeScreenSize(isPortrait, writer)
        writer.name("format")
        writer.open(1, "[")
        writer.open(3, "{")
        writeScreenSize(isPortrait, writer)
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")
        writer.name("pos")
        writer.value(7)
        val apis = intArrayOf(5, 6, 7)
        writer.name("api")
        writer.open(1, "[")
        for (i in apis.indices) {
            writer.value(apis[i])
        }
        writer.close(1, 2, "]")
        writer.name("vcm")
        writer.value(1)
        writer.close(3, 5, "}")

        // Every value in the video object is fixed, including durations from 5 to 120, and none of
        // them depends on the request.
        writer.name("video")
        writer.open(3, "{")
        val mimes1 = arrayOf("video/mp4")
        writer.name("mimes")
        writer.open(1, "[")
        writer.value(mimes1[0])
        writer.close(1, 2, "]")
        writeScreenSize(isPortrait, writer)
        writer.name("minduration")
        writer.value(5)
        writer.name("maxduration")
        writer.value(120)
        writer.name("linearity")
        writer.value(1)
        writer.name("boxingallowed")
        writer.value(1)
        writer.name("sequence")
        writer.value(1)
        writer.name("skip")
        writer.value(1)
        writer.name("pos")
        writer.value(7)
        writer.name("placement")
        writer.value(5)
        val apis1 = intArrayOf(2, 5, 3, 6, 7, 8)
        writer.name("protocols")
        writer.open(1, "[")
        for (i in apis1.indices) {
            writer.value(apis1[i])
        }
        writer.close(1, 2, "]")
        val delivery = intArrayOf(1)
        writer.name("delivery")
        writer.open(1, "[")
        writer.value(delivery[0])
        writer.close(1, 2, "]")
        val playbackMethod = intArrayOf(1, 2)
        writer.name("playbackmethod")
        writer.open(1, "[")
        for (i in playbackMethod.indices) {
            writer.value(playbackMethod[i])
        }
        writer.close(1, 2, "]")
        val ips = intArrayOf(7)
        // This api array holds only 7, unlike the banner and companion arrays, which list 5, 6 and
        // 7.
        writer.name("api")
        writer.open(1, "[")
        writer.value(ips[0])
        writer.close(1, 2, "]")
        val companiontype = intArrayOf(1, 2)
        writer.name("companiontype")
        writer.open(1, "[")
        for (i in companiontype.indices) {
            writer.value(companiontype[i])
        }
        writer.close(1, 2, "]")
        val battr1 = intArrayOf(1, 3, 5, 8, 9, 13)
        writer.name("battr")
        writer.open(1, "[")
        for (i in battr1.indices) {
            writer.value(battr1[i])
        }
        writer.close(1, 2, "]")

        // A single companion ad with id "1" is nested inside the video object. The closes after
        // its format array unwind the companion object, then the companion array, then the video
        // object, and that order must be kept.
        writer.name("companionad")
        writer.open(1, "[")
        writer.open(3, "{")
        writer.name("id")
        writer.value("1")
        writer.name("pos")
        writer.value(7)
        writer.name("vcm")
        writer.value(1)
        val api = intArrayOf(5, 6, 7)
        writer.name("api")
        writer.open(1, "[")
        for (i in api.indices) {
            writer.value(api[i])
        }
        writer.close(1, 2, "]")
        val battr = intArrayOf(1, 3, 5, 6, 8, 9)
        writer.name("battr")
        writer.open(1, "[")
        for (i in battr.indices) {
            writer.value(battr[i])
        }
        writer.close(1, 2, "]")
        writeScreenSize(isPortrait, writer)
        writer.name("format")
        writer.open(1, "[")
        writer.open(3, "{")
        writeScreenSize(isPortrait, writer)
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")

        writer.close(3, 5, "}")
    }

    /**
     * Appends an ext object after the superclass block lists, holding the placement type and a
     * nested object for buyer data.
     */
    override fun addBlockLists(writer: BidJsonWriter) {
        super.addBlockLists(writer)
        writer.name("ext")
        writer.open(3, "{")
        // Lowercased with Locale.ROOT so the value does not change with the device language. For
        // example, a label of "Banner" becomes "banner".
        val placementType = request.format.label
            .lowercase(Locale.ROOT)
        writer.name("placementType")
        writer.value(placementType)


        writer.name("buyer_generated_request_data")
        // The buyer data object is always written, and when signalData is null it closes with no
        // keys.
        writer.open(3, "{")
        val signalData = signalData
        if (signalData != null) {
            writer.name("data")
            writer.value(signalData)
        }
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")
    }

    override fun addUser(writer: BidJsonWriter) {
        super.addUser(writer)

        val consentManager = ServiceLocator.consentManager
        val consentData = ServiceLocator.consentData
        // A non-null TC string is sent as is. Otherwise the value is "1" when consent flag 33 is
        // true, and "0" when that flag is false or null.
        val tcString = consentData.tcString
            ?: if (consentManager.consentFlag(33) ?: false) "1" else "0"
        writer.name("consent")
        writer.value(tcString)
    }

    override fun addApp(writer: BidJsonWriter) {
        super.addApp(writer)
        writer.name("publisher")
        // The publisher object is always written, and it gets an id only when the helper has a
        // publisher id.
        writer.open(3, "{")
        val publisherID = AdHelper.publisherId
        if (publisherID != null) {
            writer.name("id")
            writer.value(publisherID)
        }
        writer.close(3, 5, "}")
    }

    /**
     * Adds fixed api and battr arrays to the banner after the superclass has written its format
     * fields.
     */
    override fun addBannerFormat(request: BannerAdRequest, banner: BidJsonWriter) {
        super.addBannerFormat(request, banner)

        val apis = intArrayOf(5, 6, 7)
        banner.name("api")
        banner.open(1, "[")
        for (i in apis.indices) {
            banner.value(apis[i])
        }
        banner.close(1, 2, "]")
        val battr = intArrayOf(1, 2, 3, 5, 6, 8, 9, 13, 14, 17)
        banner.name("battr")
        banner.open(1, "[")
        for (i in battr.indices) {
            banner.value(battr[i])
        }
        banner.close(1, 2, "]")
    }

}
