/*
 * Builds the PubMatic OpenRTB bid request by overriding the OpenRtbRequest hooks for impression,
 * video, banner, native, user, app and the block lists. Every override writes into one shared
 * BidJsonWriter stream. Each name must come before its value, and each open call must be matched,
 * in nesting order, by a close of the same kind, or the JSON nests wrongly. Endpoint, profile id
 * and publisher id are read once when the object is built. Impression depth, session time and
 * consent come from ServiceLocator each time a request is written. The native request is built in
 * a second writer and embedded as a string.
 */
package com.velvovik.internal.bidding.source

import android.os.SystemClock
import app.adshelper.AdHelper
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat

/**
 * The endpoint is the initializer's "endpoint" parameter when it is set, and otherwise the fixed
 * PubMatic OpenRTB URL.
 */
class PubMaticBidder(
    unit: MediationUnit,
    request: AdRequest,
    initializer: AdapterInitializer
) : OpenRtbRequest(
    unit,
    request,
    initializer.getStringParameter("endpoint") ?: "https://ow.pubmatic.com/openrtb/2.5",
    5
) {

    /**
     * Written as ext.wrapper.profileid in addBlockLists. A value of 0 means no profile was found
     * at any level.
     */
    @JvmField
    val profileId: Int

    init {
        // Format specific profile first, then the request and adapter defaults
        var id = request.getIntParameter(0, request.format.label + "_profileid")
        if (id == 0) id = request.getIntParameter(0, "profileid")
        if (id == 0) id = initializer.getIntParameter(0, "profileid")
        profileId = id
    }

    /**
     * Read once from the initializer. When it is null, addApp still writes an empty publisher
     * object.
     */
    @JvmField
    val publisherId: String? = initializer.appId

    /**
     * PubMatic markup is used exactly as received, with no further resolution.
     */
    override fun resolveMarkup(response: BidResponse, markup: String): String {
        return markup
    }

    /**
     * Runs the base impression first, then appends PubMatic fields to the same impression object.
     * Because of that order, these keys follow whatever the base wrote.
     */
    override fun addImpression(writer: BidJsonWriter) {
        super.addImpression(writer)
        writer.name("clickbrowser")
        writer.value(1)
        writer.name("displaymanager")
        writer.value("PubMatic_OpenWrap_SDK")
        // The display manager version is added only when the SDK version lookup returns non-null
        // text.
        AdHelper.findNetworkById(28).getInfo(true).getSDKVersion()
            ?.let {
                writer.name("displaymanagerver")
                writer.value(it)
            }
        // The imp.ext object must be closed before the optional video block, so that video is a
        // sibling of ext and not nested inside it.
        writer.name("ext")
        writer.open(3, "{")
        // gpid is written only when the request has a unit id.
        request.unitId?.let {
            writer.name("gpid")
            writer.value(it)
        }
        // Banner formats get an ext with at most gpid. Non-native full-screen formats also get
        // owsdk.ctaoverlay. Only rewarded requests add reward.
        if (!request.format.isBanner) {
            if (request.format != AdFormat.NATIVE) {
                writer.name("owsdk")
                writer.open(3, "{")
                writer.name("ctaoverlay")
                writer.value(1)
                writer.close(3, 5, "}")
            }
            if (request.format == AdFormat.REWARDED) {
                writer.name("reward")
                writer.value(1)
            }
        }
        writer.close(3, 5, "}")

        // A medium rectangle is offered both as a banner and as a fixed 300 by 250 video with a
        // matching 300 by 250 companion.
        if (request.format == AdFormat.MEDIUM_RECTANGLE) {
            writer.name("video")
            writer.open(3, "{")
            writer.name("w")
            writer.value(300)
            writer.name("h")
            writer.value(250)
            writer.name("protocols")
            writer.open(1, "[")
            writer.value(2)
            writer.value(3)
            writer.value(5)
            writer.value(6)
            writer.value(7)
            writer.value(8)
            writer.value(11)
            writer.value(12)
            writer.value(13)
            writer.value(14)
            writer.close(1, 2, "]")
            writer.name("mimes")
            writer.open(1, "[")
            writer.value("video/3gpp")
            writer.value("video/mp4")
            writer.value("video/webm")
            writer.close(1, 2, "]")
            writer.name("linearity")
            writer.value(1)
            writer.name("boxingallowed")
            writer.value(1)
            writer.name("delivery")
            writer.open(1, "[")
            writer.value(2)
            writer.close(1, 2, "]")
            writer.name("companiontype")
            writer.open(1, "[")
            writer.value(1)
            writer.value(2)
            writer.value(3)
            writer.close(1, 2, "]")
            writer.name("placement")
            writer.value(2)
            writer.name("plcmt")
            writer.value(4)
            writer.name("minbitrate")
            writer.value(250)
            writer.name("maxbitrate")
            writer.value(5000)
            writer.name("playbackend")
            writer.value(1)
            writer.name("startdelay")
            writer.value(0)
            writer.name("api")
            writer.open(1, "[")
            writer.value(7)
            writer.close(1, 2, "]")
            writer.name("companionad")
            writer.open(1, "[")
            writer.open(3, "{")
            writer.name("format")
            writer.open(1, "[")
            writer.open(3, "{")
            writer.name("w")
            writer.value(300)
            writer.name("h")
            writer.value(250)
            writer.close(3, 5, "}")
            writer.close(1, 2, "]")
            writer.name("vcm")
            writer.value(1)
            writer.close(3, 5, "}")
            writer.close(1, 2, "]")
            writer.close(3, 5, "}")
        }
    }

    /**
     * Called for full-screen video formats. instl is always 1 here. The orientation is read once,
     * so the three size writes share the same orientation.
     */
    override fun addVideoImpression(imp: BidJsonWriter) {
        imp.name("instl")
        imp.value(1)

        val portrait = isPortrait()
        // Only interstitials also offer a banner object sized to the screen. Other formats that
        // reach this method get video alone.
        if (request.format == AdFormat.INTERSTITIAL) {
            imp.name("banner")
            imp.open(3, "{")
            imp.name("pos")
            imp.value(7)
            imp.name("format")
            imp.open(1, "[")
            imp.open(3, "{")
            writeScreenSize(portrait, imp)
            imp.close(3, 5, "}")
            imp.close(1, 2, "]")
            imp.name("api")
            imp.open(1, "[")
            imp.value(5)
            imp.value(6)
            imp.value(7)
            imp.close(1, 2, "]")
            imp.close(3, 5, "}")
        }

        // The video object differs from the medium rectangle one in its placement and plcmt
        // values, its screen-based size, and the pos and api fields on its companion.
        imp.name("video")
        imp.open(3, "{")
        writeScreenSize(portrait, imp)
        imp.name("pos")
        imp.value(7)
        imp.name("protocols")
        imp.open(1, "[")
        imp.value(2)
        imp.value(3)
        imp.value(5)
        imp.value(6)
        imp.value(7)
        imp.value(8)
        imp.value(11)
        imp.value(12)
        imp.value(13)
        imp.value(14)
        imp.close(1, 2, "]")
        imp.name("mimes")
        imp.open(1, "[")
        imp.value("video/3gpp")
        imp.value("video/mp4")
        imp.value("video/webm")
        imp.close(1, 2, "]")
        imp.name("linearity")
        imp.value(1)
        imp.name("boxingallowed")
        imp.value(1)
        imp.name("delivery")
        imp.open(1, "[")
        imp.value(2)
        imp.close(1, 2, "]")
        imp.name("companiontype")
        imp.open(1, "[")
        imp.value(1)
        imp.value(2)
        imp.value(3)
        imp.close(1, 2, "]")
        imp.name("placement")
        imp.value(5)
        imp.name("plcmt")
        imp.value(3)
        imp.name("minbitrate")
        imp.value(250)
        imp.name("maxbitrate")
        imp.value(5000)
        imp.name("playbackend")
        imp.value(1)
        imp.name("startdelay")
        imp.value(0)
        imp.name("api")
        imp.open(1, "[")
        imp.value(7)
        imp.close(1, 2, "]")
        imp.name("companionad")
        imp.open(1, "[")
        imp.open(3, "{")
        imp.name("pos")
        imp.value(7)
        imp.name("format")
        imp.open(1, "[")
        imp.open(3, "{")
        writeScreenSize(portrait, imp)
        imp.close(3, 5, "}")
        imp.close(1, 2, "]")
        imp.name("vcm")
        imp.value(1)
        imp.name("api")
        imp.open(1, "[")
        imp.value(5)
        imp.value(6)
        imp.close(1, 2, "]")
        imp.close(3, 5, "}")
        imp.close(1, 2, "]")
        imp.close(3, 5, "}")
    }

    /**
     * After the base block lists, adds two top-level objects: source.ext carrying the measurement
     * partner name and version, and ext.wrapper carrying the profile id.
     */
    override fun addBlockLists(writer: BidJsonWriter) {
        super.addBlockLists(writer)

        writer.name("source")
        writer.open(3, "{")
        writer.name("ext")
        writer.open(3, "{")
        writer.name("omidpn")
        writer.value("Pubmatic")
        // omidpv is left out when the SDK version lookup returns null. omidpn is always written.
        AdHelper.findNetworkById(28).getInfo(true).getSDKVersion()
            ?.let {
                writer.name("omidpv")
                writer.value(it)
            }
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")

        writer.name("ext")
        writer.open(3, "{")
        writer.name("wrapper")
        writer.open(3, "{")
        writer.name("profileid")
        writer.value(profileId)
        writer.name("clientconfig")
        writer.value(1)
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")
    }

    /**
     * Adds user.ext with impression depth, session length in seconds and, when the consent manager
     * is enabled, a consent value.
     */
    override fun addUser(writer: BidJsonWriter) {
        super.addUser(writer)
        writer.name("ext")
        writer.open(3, "{")
        val impDepth = ServiceLocator.impDepth
        writer.name("impdepth")
        writer.value(impDepth)

        // Stays 0 when there is no session.
        var duration = 0L
        ServiceLocator.session?.let {
            var totalDuration = it.accumulated
            // A startTime of 0 means the session is not currently running, so only the accumulated
            // time is counted. Otherwise the running span is added on top. For example,
            // accumulated 12000, startTime 5000 and elapsedRealtime 8500 give 12000 + 3500 = 15500
            // milliseconds, which integer division turns into 15.
            if (it.startTime != 0L) {
                totalDuration += SystemClock.elapsedRealtime() - it.startTime
            }
            duration = totalDuration / 1000
        }
        writer.name("sessionduration")
        writer.value(duration)

        val consentManager = ServiceLocator.consentManager
        if (consentManager.isEnabled) {
            var gdprString = ServiceLocator.consent.consentString
            if (gdprString == null) {
                // Without a consent string, the per-network flag stands in as "1" only when it is
                // exactly true. Both false and null give "0".
                gdprString = if (consentManager.getConsentFlag(28) == true) "1" else "0"
            }
            writer.name("consent")
            writer.value(gdprString)
        }
        writer.close(3, 5, "}")
    }

    /**
     * Adds app.publisher after the base app fields. The id is included only when publisherId is
     * non-null.
     */
    override fun addApp(writer: BidJsonWriter) {
        super.addApp(writer)
        writer.name("publisher")
        writer.open(3, "{")
        publisherId?.let {
            writer.name("id")
            writer.value(it)
        }
        writer.close(3, 5, "}")
    }

    /**
     * Wraps the base banner size fields inside a single object in a "format" array, then adds an
     * api list. The base output must therefore write only name/value pairs, with no enclosing
     * object of its own.
     */
    override fun addBannerFormat(request: BannerAdRequest, banner: BidJsonWriter) {
        banner.name("format")
        banner.open(1, "[")

        banner.open(3, "{")
        super.addBannerFormat(request, banner)
        banner.close(3, 5, "}")

        banner.close(1, 2, "]")
        banner.name("api")
        banner.open(1, "[")
        banner.value(5)
        banner.value(6)
        banner.value(7)
        banner.close(1, 2, "]")
    }

    /**
     * The imp.native object holds ver, api and a request field. The request value is a complete
     * native request, serialized from its own writer, so it arrives escaped as one JSON string.
     */
    override fun addNativeImpression(request: NativeAdRequest, imp: BidJsonWriter) {
        imp.name("native")
        imp.open(3, "{")
        imp.name("ver")
        imp.value("1.2")
        imp.name("api")
        imp.open(1, "[")
        imp.value(7)
        imp.close(1, 2, "]")

        // The native request is built separately and sent as a JSON string
        val assets = BidJsonWriter()
        // The assets writer starts its own root object. That object has to be fully closed before
        // toString is called, or the embedded text is incomplete.
        assets.open(3, "{")
        assets.name("ver")
        assets.value("1.2")
        assets.name("assets")
        assets.open(1, "[")

        // Eight assets with ids 0 to 7, all marked not required: five data assets, one title
        // capped at 25 characters, and two images with minimum sizes of 50 by 50 and 284 by 144.
        assets.open(3, "{")
        assets.name("id")
        assets.value(0)
        assets.name("required")
        assets.value(0)
        assets.name("data")
        assets.open(3, "{")
        assets.name("type")
        assets.value(12)
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")

        assets.open(3, "{")
        assets.name("id")
        assets.value(1)
        assets.name("required")
        assets.value(0)
        assets.name("data")
        assets.open(3, "{")
        assets.name("type")
        assets.value(1)
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")

        assets.open(3, "{")
        assets.name("id")
        assets.value(2)
        assets.name("required")
        assets.value(0)
        assets.name("data")
        assets.open(3, "{")
        assets.name("type")
        assets.value(2)
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")

        assets.open(3, "{")
        assets.name("id")
        assets.value(3)
        assets.name("required")
        assets.value(0)
        assets.name("data")
        assets.open(3, "{")
        assets.name("type")
        assets.value(3)
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")

        assets.open(3, "{")
        assets.name("id")
        assets.value(4)
        assets.name("required")
        assets.value(0)
        assets.name("data")
        assets.open(3, "{")
        assets.name("type")
        assets.value(6)
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")

        assets.open(3, "{")
        assets.name("id")
        assets.value(5)
        assets.name("required")
        assets.value(0)
        assets.name("title")
        assets.open(3, "{")
        assets.name("len")
        assets.value(25)
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")

        assets.open(3, "{")
        assets.name("id")
        assets.value(6)
        assets.name("required")
        assets.value(0)
        assets.name("img")
        assets.open(3, "{")
        assets.name("type")
        assets.value(1)
        assets.name("wmin")
        assets.value(50)
        assets.name("hmin")
        assets.value(50)
        assets.name("mimes")
        assets.open(1, "[")
        assets.value("image/jpg")
        assets.value("image/jpeg")
        assets.value("image/png")
        assets.close(1, 2, "]")
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")

        assets.open(3, "{")
        assets.name("id")
        assets.value(7)
        assets.name("required")
        assets.value(0)
        assets.name("img")
        assets.open(3, "{")
        assets.name("type")
        assets.value(3)
        assets.name("wmin")
        assets.value(284)
        assets.name("hmin")
        assets.value(144)
        assets.name("mimes")
        assets.open(1, "[")
        assets.value("image/jpg")
        assets.value("image/jpeg")
        assets.value("image/png")
        assets.close(1, 2, "]")
        assets.close(3, 5, "}")
        assets.close(3, 5, "}")
        assets.close(1, 2, "]")

        assets.name("eventtrackers")
        assets.open(1, "[")
        assets.open(3, "{")
        assets.name("event")
        assets.value(1)
        assets.name("methods")
        assets.open(1, "[")
        assets.value(1)
        assets.value(2)
        assets.close(1, 2, "]")
        assets.close(3, 5, "}")
        assets.close(1, 2, "]")

        assets.name("privacy")
        assets.value(1)
        assets.close(3, 5, "}")

        // Written as a string value, not as nested JSON. A receiver has to parse it a second time.
        val json = assets.toString()
        imp.name("request")
        imp.value(json)
        imp.close(3, 5, "}")
    }
}
