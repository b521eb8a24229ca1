/*
 * Builds the outgoing OpenRTB bid request for this source and reads extras back from its bid
 * response, by overriding hooks of OpenRtbRequest. Each add* override writes fields into a shared
 * BidJsonWriter, and most call super first so base fields come before their own. Every object or
 * array they open is closed in the same method, so the writer's nesting stays balanced. The
 * request's ad format picks the branch: rewarded requests get a video object and a prebid rewarded
 * flag, and other formats get a banner object. applyBidExtras copies size and loss-URL data from
 * the parsed response onto a native ad request before the base extras are applied.
 */
package com.velvovik.internal.bidding.source

import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.content.nativead.NativeAdRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.BannerAdUnitRequest
import com.velvovik.mediation.core.NativeAdUnitRequest
import com.velvovik.sdk.AdFormat

class CasBiddingSource(
    unit: MediationUnit,
    request: AdContentRequest,
    tag: String,
    priority: Int
) : OpenRtbRequest(unit, request, tag, 5) {

    /**
     * Copies the winning bid's width, height and loss URL onto the native request under the
     * cas_exchange_w, cas_exchange_h and cas_loss_url keys, then lets the base class add its
     * extras. With no bid response, only the base step runs.
     */
    override fun applyBidExtras(nativeAdRequest: NativeAdRequest, price: Double, index: Int) {
        bidResponse?.apply {
            json?.let { root ->
                nativeAdRequest.setParameter(root.optInt("w"), "cas_exchange_w")
                nativeAdRequest.setParameter(root.optInt("h"), "cas_exchange_h")
            }

            // The loss URL is requested with the auction-loss macro placeholder passed in. A null
            // result leaves cas_loss_url unset.
            getUrl("lurl", 0.0, 0.0, "\${AUCTION_LOSS}")?.let {
                nativeAdRequest.setParameter(it, "cas_loss_url")
            }
        }
        super.applyBidExtras(nativeAdRequest, price, index)
    }

    override fun addImpression(writer: BidJsonWriter) {
        // Base impression fields are written first, so these keys follow them inside the same
        // impression object.
        super.addImpression(writer)

        writer.name("displaymanager")
        writer.value("cas")
        writer.name("displaymanagerver")
        writer.value("4.7.3")

        writer.name("clickbrowser")
        writer.value(0)

        // Only rewarded requests get the nested ext.prebid object. For example, a rewarded request
        // adds ext:{prebid:{is_rewarded_inventory:1}}, while any other format adds no ext here.
        if (request.format == AdFormat.REWARDED) {
            writer.name("ext")
            writer.open(3, "{")
            writer.name("prebid")
            writer.open(3, "{")
            writer.name("is_rewarded_inventory")
            writer.value(1)
            writer.close(3, 5, "}")
            writer.close(3, 5, "}")
        }
    }

    /**
     * Marks the impression as interstitial in both branches, then writes a video object for
     * rewarded requests or a banner object for any other format. shouldLandscape is the negation
     * of isPortrait(), so !shouldLandscape passes the portrait flag straight through to
     * writeScreenSize.
     */
    override fun addVideoImpression(imp: BidJsonWriter) {
        imp.name("instl")
        imp.value(1)

        val isReward = request.format == AdFormat.REWARDED
        val shouldLandscape = !isPortrait()

        if (isReward) {
            imp.name("video")
            imp.open(3, "{")

            imp.name("mimes")
            imp.open(1, "[")
            val mimes = arrayOf("video/mp4", "video/3gpp", "video/webm", "video/mkv")
            for (mime in mimes) {
                imp.value(mime)
            }
            imp.close(1, 2, "]")
            imp.name("protocols")
            imp.open(1, "[")
            for (value in intArrayOf(2, 5)) {
                imp.value(value)
            }
            imp.close(1, 2, "]")

            imp.name("pos")
            imp.value(7)
            imp.name("placement")
            imp.value(5)

            imp.name("skip")
            imp.value(0)
            imp.name("playbackend")
            imp.value(1)

            imp.name("playbackmethod")
            imp.open(1, "[")
            imp.value(1)
            imp.close(1, 2, "]")

            imp.name("linearity")
            imp.value(1)

            imp.name("delivery")
            imp.open(1, "[")
            imp.value(3)
            imp.close(1, 2, "]")

            // The screen size is written into the video object itself, sized for the current
            // orientation.
            writeScreenSize(!shouldLandscape, imp)

            imp.name("maxbitrate")
            imp.value(2500)

            imp.name("minduration")
            imp.value(5)

            imp.name("maxduration")
            imp.value(60)

            imp.name("battr")
            imp.open(1, "[")
            for (type in intArrayOf(1, 2, 3, 4, 5, 8, 9, 10, 12, 13, 14, 17, 16)) {
                imp.value(type)
            }
            imp.close(1, 2, "]")

            imp.name("companiontype")
            imp.open(1, "[")
            for (type in intArrayOf(1, 2, 3)) {
                imp.value(type)
            }
            imp.close(1, 2, "]")

            // A single companion ad, inside an array, carries its own position, battr list and
            // screen size, so it matches the same orientation as the video.
            imp.name("companionad")
            imp.open(1, "[")
            imp.open(3, "{")
            imp.name("id")
            imp.value("1")
            imp.name("pos")
            imp.value(7)
            imp.name("vcm")
            imp.value(1)
            imp.name("battr")
            imp.open(1, "[")
            for (type in intArrayOf(1, 2, 6, 7)) {
                imp.value(type)
            }
            imp.close(1, 2, "]")
            writeScreenSize(!shouldLandscape, imp)
            // Closing order matters: first the companion object, then the companionad array, then
            // the video object. A missing close would leave the rest of the request nested
            // wrongly.
            imp.close(3, 5, "}")
            imp.close(1, 2, "]")

            imp.close(3, 5, "}")
        } else {
            imp.name("banner")
            imp.open(3, "{")
            imp.name("pos")
            imp.value(7)

            // Two format entries are listed, one from writeScreenSize(false) and one from
            // writeScreenSize(true), so the bidder may answer in either orientation. The top-level
            // size for the current orientation follows after them.
            imp.name("format")
            imp.open(1, "[")
            imp.open(3, "{")
            writeScreenSize(false, imp)
            imp.close(3, 5, "}")
            imp.open(3, "{")
            writeScreenSize(true, imp)
            imp.close(3, 5, "}")
            imp.close(1, 2, "]")

            writeScreenSize(!shouldLandscape, imp)

            writeApiFrameworks(imp)

            imp.name("battr")
            imp.open(1, "[")
            for (type in intArrayOf(1, 2, 3, 4, 5, 8, 9, 10, 12, 14, 17)) {
                imp.value(type)
            }
            imp.close(1, 2, "]")

            imp.close(3, 5, "}")
        }
    }

    override fun addUser(writer: BidJsonWriter) {
        super.addUser(writer)

        // The user ext object is only written when a TCF string is stored. With none, this
        // override adds no ext to the user object.
        val tcStringPreference = ServiceLocator.tcfPreferences
        tcStringPreference.tcString?.let { tcString ->
            writer.name("ext")
            writer.open(3, "{")
            writer.name("consent")
            writer.value(tcString)
            writer.close(3, 5, "}")
        }
    }

    override fun addApp(writer: BidJsonWriter) {
        super.addApp(writer)

        // ext.cas carries the display manager version string and a numeric code alongside the base
        // app fields.
        writer.name("ext")
        writer.open(3, "{")
        writer.name("cas")
        writer.open(3, "{")
        writer.name("ver")
        writer.value("4.7.3")
        writer.name("code")
        writer.value(407300)
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")

        // The publisher object is always opened and closed, so if both packageName and appName are
        // null it is written empty.
        writer.name("publisher")
        writer.open(3, "{")
        val info = ServiceLocator.appInfo
        info.packageName?.let { packageName ->
            writer.name("id")
            writer.value(packageName)
        }
        info.appName?.let { appName ->
            writer.name("name")
            writer.value(appName)
        }
        writer.close(3, 5, "}")
    }

    /**
     * Writes api, pos and battr first, then the sizes. For adaptive or inline sizes that have an
     * alternate size, the alternate becomes the top-level w/h and leads the format list, the
     * requested size follows, and the method returns early. Example: a requested 320x50 adaptive
     * size with alternate 360x57 gives w=360, h=57, format [{360,57},{320,50}].
     */
    override fun addBannerFormat(request: BannerAdUnitRequest, banner: BidJsonWriter) {
        val adSize = request.adSize
        writeApiFrameworks(banner)

        banner.name("pos")
        banner.value(1)

        banner.name("battr")
        banner.open(1, "[")
        for (type in intArrayOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)) {
            banner.value(type)
        }
        banner.close(1, 2, "]")

        val height = adSize.height
        val width = adSize.width

        if (adSize.isAdaptive() || adSize.isInline()) {
            adSize.getAlternateSize()?.let { adaptiveSize ->
                val altHeight = adaptiveSize.height
                val altWidth = adaptiveSize.width
                banner.name("w")
                banner.value(altWidth)
                banner.name("h")
                banner.value(altHeight)

                banner.name("format")
                banner.open(1, "[")
                banner.open(3, "{")
                banner.name("w")
                banner.value(altWidth)
                banner.name("h")
                banner.value(altHeight)
                banner.close(3, 5, "}")
                banner.open(3, "{")
                banner.name("w")
                banner.value(width)
                banner.name("h")
                banner.value(height)
                banner.close(3, 5, "}")
                banner.close(1, 2, "]")
                return
            }
        }

        // Reached for fixed sizes and for adaptive or inline sizes whose getAlternateSize() is
        // null. Here the requested size is both the top-level size and the only format entry.
        banner.name("w")
        banner.value(width)
        banner.name("h")
        banner.value(height)
        banner.name("format")
        banner.open(1, "[")
        banner.open(3, "{")
        banner.name("w")
        banner.value(width)
        banner.name("h")
        banner.value(height)
        banner.close(3, 5, "}")
        banner.close(1, 2, "]")
    }

    /**
     * Writes the native request as one escaped JSON string value rather than as nested objects, so
     * its content reaches the bidder as text. The ver field repeats the version declared inside
     * that string.
     */
    override fun addNativeImpression(
        request: NativeAdUnitRequest,
        imp: BidJsonWriter
    ) {
        // Native spec v1.2
        imp.name("native")
        imp.open(3, "{")
        imp.name("request")
        imp.value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}")
        imp.name("ver")
        imp.value("1.2")

        writeApiFrameworks(imp)
        imp.close(3, 5, "}")
    }

    companion object {
        /**
         * Shared by the banner branch of addVideoImpression, by addBannerFormat and by
         * addNativeImpression, so all three advertise the same fixed api list.
         */
        private fun writeApiFrameworks(writer: BidJsonWriter) {
            val types = intArrayOf(3, 5, 6, 7)
            writer.name("api")
            writer.open(1, "[")
            for (type in types) {
                writer.value(type)
            }
            writer.close(1, 2, "]")
        }
    }
}
