package com.velvovik.internal.bidding.source

import app.adshelper.AdHelper
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.AdRequest2
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.AdRequest3
import java.util.Locale

/**
 * OpenRTB request that adds display-manager fields, a fixed full-screen banner-plus-video
 * impression, and extra ext, consent and publisher data on top of the base request.
 */
internal class DisplayManagerBidSource(
    unit: MediationUnit,
    request: AdRequest2,
    id: String,
    priority: Int,
) : OpenRtbRequest(unit, request, id, priority) {

    /**
     * The bid's markup is returned unchanged.
     */
    override fun resolveMarkup(bidResponse: BidResponse, markup: String): String {
        return markup
    }

    override fun addImpression(writer: BidJsonWriter) {
        super.addImpression(writer)

        // Without an adapter neither displaymanager key is written, but the base impression fields
        // are still present.
        val adapter = request.adapter ?: return
        val type = adapter.config.type
        // Only config type 2 selects the first name. Every other type, including unknown ones,
        // gets the second.
        val displayManager = if (type == 2) "kidoz-sdk" else "prado-sdk"
        writer.writeKey("displaymanager")
        writer.writeString(displayManager)
        // displaymanagerver is left out when the adapter reports no SDK version.
        adapter.getSDKVersion()?.let { version ->
            writer.writeKey("displaymanagerver")
            writer.writeString(version)
        }
    }

    /**
     * One impression carries both a banner and a video object, each sized to the screen in the
     * current orientation.
     */
    override fun addVideoImpression(writer: BidJsonWriter) {
        writer.writeKey("instl")
        writer.writeInt(1)

        val isPortrait = isPortrait()
        writer.writeKey("banner")
        // Every openBlock here is closed by a closeBlock of the same bracket kind. Adding or
        // removing a field must keep these pairs balanced, or the JSON is malformed.
        writer.openBlock(3, "{")
        val mimes = arrayOf("image/jpg", "image/gif", "text/html")
        writer.writeKey("mimes")
        writer.openBlock(1, "[")
        for (i in mimes.indices) {
            writer.writeString(mimes[i])
        }
        writer.closeBlock(1, 2, "]")
        putScreenSize(isPortrait, writer)
        writer.writeKey("format")
        writer.openBlock(1, "[")
        writer.openBlock(3, "{")
        // The single format entry repeats the banner's own size, so the only allowed format is the
        // screen size.
        putScreenSize(isPortrait, writer)
        writer.closeBlock(3, 5, "}")
        writer.closeBlock(1, 2, "]")
        writer.writeKey("pos")
        writer.writeInt(7)
        val apis = intArrayOf(5, 6, 7)
        writer.writeKey("api")
        writer.openBlock(1, "[")
        for (i in apis.indices) {
            writer.writeInt(apis[i])
        }
        writer.closeBlock(1, 2, "]")
        writer.writeKey("vcm")
        writer.writeInt(1)
        writer.closeBlock(3, 5, "}")

        writer.writeKey("video")
        writer.openBlock(3, "{")
        val mimes1 = arrayOf("video/mp4")
        writer.writeKey("mimes")
        writer.openBlock(1, "[")
        writer.writeString(mimes1[0])
        writer.closeBlock(1, 2, "]")
        putScreenSize(isPortrait, writer)
        writer.writeKey("minduration")
        writer.writeInt(5)
        writer.writeKey("maxduration")
        writer.writeInt(120)
        writer.writeKey("linearity")
        writer.writeInt(1)
        writer.writeKey("boxingallowed")
        writer.writeInt(1)
        writer.writeKey("sequence")
        writer.writeInt(1)
        writer.writeKey("skip")
        writer.writeInt(1)
        writer.writeKey("pos")
        writer.writeInt(7)
        writer.writeKey("placement")
        writer.writeInt(5)
        val apis1 = intArrayOf(2, 5, 3, 6, 7, 8)
        writer.writeKey("protocols")
        writer.openBlock(1, "[")
        for (i in apis1.indices) {
            writer.writeInt(apis1[i])
        }
        writer.closeBlock(1, 2, "]")
        val delivery = intArrayOf(1)
        writer.writeKey("delivery")
        writer.openBlock(1, "[")
        writer.writeInt(delivery[0])
        writer.closeBlock(1, 2, "]")
        val playbackMethod = intArrayOf(1, 2)
        writer.writeKey("playbackmethod")
        writer.openBlock(1, "[")
        for (i in playbackMethod.indices) {
            writer.writeInt(playbackMethod[i])
        }
        writer.closeBlock(1, 2, "]")
        val ips = intArrayOf(7)
        // The video api list is separate from the banner and companion lists, so editing one
        // leaves the others unchanged.
        writer.writeKey("api")
        writer.openBlock(1, "[")
        writer.writeInt(ips[0])
        writer.closeBlock(1, 2, "]")
        val companiontype = intArrayOf(1, 2)
        writer.writeKey("companiontype")
        writer.openBlock(1, "[")
        for (i in companiontype.indices) {
            writer.writeInt(companiontype[i])
        }
        writer.closeBlock(1, 2, "]")
        // The video, companion and addBannerFormat battr lists all differ, and each must be edited
        // on its own.
        val battr1 = intArrayOf(1, 3, 5, 8, 9, 13)
        writer.writeKey("battr")
        writer.openBlock(1, "[")
        for (i in battr1.indices) {
            writer.writeInt(battr1[i])
        }
        writer.closeBlock(1, 2, "]")

        // The companion ad follows the banner layout of api, size and format, but has its own
        // battr list.
        writer.writeKey("companionad")
        writer.openBlock(1, "[")
        writer.openBlock(3, "{")
        writer.writeKey("id")
        writer.writeString("1")
        writer.writeKey("pos")
        writer.writeInt(7)
        writer.writeKey("vcm")
        writer.writeInt(1)
        val api = intArrayOf(5, 6, 7)
        writer.writeKey("api")
        writer.openBlock(1, "[")
        for (i in api.indices) {
            writer.writeInt(api[i])
        }
        writer.closeBlock(1, 2, "]")
        val battr = intArrayOf(1, 3, 5, 6, 8, 9)
        writer.writeKey("battr")
        writer.openBlock(1, "[")
        for (i in battr.indices) {
            writer.writeInt(battr[i])
        }
        writer.closeBlock(1, 2, "]")
        putScreenSize(isPortrait, writer)
        writer.writeKey("format")
        writer.openBlock(1, "[")
        writer.openBlock(3, "{")
        putScreenSize(isPortrait, writer)
        writer.closeBlock(3, 5, "}")
        writer.closeBlock(1, 2, "]")
        writer.closeBlock(3, 5, "}")
        writer.closeBlock(1, 2, "]")

        writer.closeBlock(3, 5, "}")
    }

    override fun addBlockLists(writer: BidJsonWriter) {
        super.addBlockLists(writer)
        writer.writeKey("ext")
        writer.openBlock(3, "{")
        // Locale.ROOT makes the lowercased label independent of the device locale. For example, it
        // avoids the Turkish dotless i.
        val placementType = request.format.label
            .lowercase(Locale.ROOT)
        writer.writeKey("placementType")
        writer.writeString(placementType)


        writer.writeKey("buyer_generated_request_data")
        // This object is always written, and it is empty when there is no signal data.
        writer.openBlock(3, "{")
        val signalData = signalData
        if (signalData != null) {
            writer.writeKey("data")
            writer.writeString(signalData)
        }
        writer.closeBlock(3, 5, "}")
        writer.closeBlock(3, 5, "}")
    }

    override fun addUser(writer: BidJsonWriter) {
        super.addUser(writer)

        val consentManager = ServiceLocator.consentManager
        val consentData = ServiceLocator.consentData
        val tcString = consentData.tcString
            ?: if (consentManager.consentFlag(33) ?: false) "1" else "0"
        writer.writeKey("consent")
        writer.writeString(tcString)
    }

    override fun addApp(writer: BidJsonWriter) {
        super.addApp(writer)
        writer.writeKey("publisher")
        // The publisher object is always present, and its id is added only when a publisher ID is
        // known.
        writer.openBlock(3, "{")
        val publisherID = AdHelper.publisherId
        if (publisherID != null) {
            writer.writeKey("id")
            writer.writeString(publisherID)
        }
        writer.closeBlock(3, 5, "}")
    }

    override fun addBannerFormat(request: AdRequest3, banner: BidJsonWriter) {
        // This runs after the base banner fields, so api and battr are appended to the same banner
        // object.
        super.addBannerFormat(request, banner)

        val apis = intArrayOf(5, 6, 7)
        banner.writeKey("api")
        banner.openBlock(1, "[")
        for (i in apis.indices) {
            banner.writeInt(apis[i])
        }
        banner.closeBlock(1, 2, "]")
        val battr = intArrayOf(1, 2, 3, 5, 6, 8, 9, 13, 14, 17)
        banner.writeKey("battr")
        banner.openBlock(1, "[")
        for (i in battr.indices) {
            banner.writeInt(battr[i])
        }
        banner.closeBlock(1, 2, "]")
    }

}
