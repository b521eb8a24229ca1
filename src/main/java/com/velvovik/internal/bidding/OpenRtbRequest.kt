/*
 * Builds the OpenRTB JSON body and the HTTP request for a bid sent through HttpBidRequest.
 * buildRequestBody writes the top-level object in a fixed order: auction fields, imp, app, user,
 * regs, device, then block lists. Subclasses can change individual sections through the protected
 * open add* hooks. Consent, device, location and network data are read from ServiceLocator on
 * every build. The same consent rule decides whether the advertising id appears in device.ifa and
 * in user.id.
 */
package com.velvovik.internal.bidding

import android.os.Build
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.content.InternalAdRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat
import java.util.Locale
import okhttp3.Request
import org.json.JSONException


/**
 * Subclasses supply the endpoint and apiVersion and may override the add* hooks to change
 * individual sections.
 */
abstract class OpenRtbRequest(
    data: MediationUnit,
    request: InternalAdRequest,
    endpoint: String,
    val apiVersion: Int
) : HttpBidRequest(data, request, endpoint) {

    @Throws(JSONException::class)
    override fun buildRequestBody(): String {
        // Every open call has a matching close for the same kind of bracket, and each name call
        // must come right before its value or nested object. Sections can therefore only be added
        // or moved as whole open-to-close blocks.
        val builder = BidJsonWriter()
        builder.open(3, "{")

        builder.name("id")
        builder.value(auctionId)
        builder.name("at")
        // at 1 requests a first-price auction, tmax gives bidders 4000 ms, and prices are
        // requested in USD only.
        builder.value(1)
        builder.name("tmax")
        builder.value(4000)
        builder.name("cur")
        builder.open(1, "[")
        builder.value("USD")
        builder.close(1, 2, "]")

        // In test mode the flag is added; otherwise the field is left out rather than sent as 0.
        if (isTestMode()) {
            builder.name("test")
            builder.value(1)
        }

        // Impression
        builder.name("imp")
        builder.open(1, "[")
        builder.open(3, "{")
        addImpression(builder)
        builder.close(3, 5, "}")
        builder.close(1, 2, "]")

        // App
        builder.name("app")
        builder.open(3, "{")
        addApp(builder)
        builder.close(3, 5, "}")

        // User
        builder.name("user")
        builder.open(3, "{")
        addUser(builder)
        builder.close(3, 5, "}")

        // Regulations
        builder.name("regs")
        builder.open(3, "{")
        val consent = ServiceLocator.consent
        // coppa is written only when the consent service returns a value; null leaves the field
        // out.
        consent.coppa()?.let {
            builder.name("coppa")
            builder.value(if (it) 1 else 0)
        }
        val isGDPR = consent.isGdprApplied()
        builder.name("gdpr")
        builder.value(if (isGDPR) 1 else 0)
        val iabData = ServiceLocator.iabConsent
        iabData.gppString?.let { gpp ->
            builder.name("gpp")
            builder.value(gpp)
            // gpp_sid is written only when a GPP string exists and the section list is non-empty,
            // so an empty list never produces an empty array.
            iabData.gppSectionIds?.let { gppSec ->
                if (gppSec.isNotEmpty()) {
                    builder.name("gpp_sid")
                    builder.open(1, "[")
                    for (sid in gppSec) {
                        builder.value(sid)
                    }
                    builder.close(1, 2, "]")
                }
            }
        }

        // us_privacy is sent only under the "ccpa" regulation and only when a string is available.
        // It is then written both here and in regs.ext, and gdpr is written in both places as
        // well.
        val uspString = if (consent.regulation == "ccpa") consent.usPrivacyString() else null
        uspString?.let {
            builder.name("us_privacy")
            builder.value(it)
        }

        builder.name("ext")
        builder.open(3, "{")
        builder.name("gdpr")
        builder.value(if (isGDPR) 1 else 0)
        uspString?.let {
            builder.name("us_privacy")
            builder.value(it)
        }
        addRegsExtension(builder)
        builder.close(3, 5, "}")

        builder.close(3, 5, "}")

        // Device
        builder.name("device")
        builder.open(3, "{")
        builder.name("geo")
        builder.open(3, "{")
        ServiceLocator.location.writeGeo(builder)
        builder.close(3, 5, "}")

        val data = ServiceLocator.device

        builder.name("ua")
        builder.value(data.userAgent)
        builder.name("dnt")
        builder.value(0)

        // lmt is 0 only when trackingState equals 3; any other state marks tracking as limited.
        val isTrackingAuthorized = data.trackingState == 3
        builder.name("lmt")
        builder.value(if (isTrackingAuthorized) 0 else 1)
        builder.name("js")
        builder.value(1)
        data.ipAddress?.let {
            builder.name("ip")
            builder.value(it)
        }
        data.ipv6Address?.let {
            builder.name("ipv6")
            builder.value(it)
        }

        // ifa is skipped entirely when childAudience is 1. Otherwise the first character of the
        // IAB purpose consents decides: '1' sends ifa; no consent string sends it only when GDPR
        // does not apply; any other character withholds it. For example, purposeConsents "0111"
        // gives status 2, so no ifa is sent.
        if (consent.childAudience != 1) {
            // 0: no consent string, 1: consent given, 2: consent denied
            val consentStatus = when (ServiceLocator.iabConsent.purposeConsents?.firstOrNull()) {
                null -> 0
                '1' -> 1
                else -> 2
            }

            if (consentStatus == 1 || consentStatus == 0 && !consent.isGdprApplied()) {
                data.advertisingId?.let {
                    builder.name("ifa")
                    builder.value(it)
                }
            }
        }

        builder.name("devicetype")
        builder.value(data.deviceType)
        builder.name("make")
        builder.value(Build.MANUFACTURER)
        builder.name("model")
        builder.value(Build.MODEL)
        builder.name("os")
        builder.value("Android")
        builder.name("osv")
        builder.value(Build.VERSION.RELEASE)
        builder.name("language")
        builder.value(Locale.getDefault().language)
        builder.name("carrier")
        builder.value(data.carrier)
        data.mccMnc?.let {
            builder.name("mccmnc")
            builder.value(it)
        }
        builder.name("connectiontype")
        builder.value(ServiceLocator.network.connectionType())
        builder.name("hwv")
        builder.value(Build.DEVICE)

        // Screen size and density come from the current context's display metrics in raw pixels,
        // so w and h follow the orientation at build time.
        val display = ServiceLocator.contextService.context()
            .resources.displayMetrics
        builder.name("w")
        builder.value(display.widthPixels)
        builder.name("h")
        builder.value(display.heightPixels)
        builder.name("pxratio")
        builder.value(display.density)
        builder.name("ppi")
        builder.value(display.densityDpi)

        builder.name("ext")
        builder.open(3, "{")
        // When an app set id exists, it is sent as both ifv and appsetid together with its scope;
        // otherwise device.ext stays empty.
        data.appSetId?.let {
            builder.name("ifv")
            builder.value(it)
            builder.name("appsetid")
            builder.value(it)
            builder.name("appsetidscope")
            builder.value(data.appSetIdScope)
        }
        builder.close(3, 5, "}")

        builder.close(3, 5, "}")

        // Block lists go at the top level of the request, after device and before the final close.
        addBlockLists(builder)

        builder.close(3, 5, "}")

        return builder.toString()
    }

    override fun createRequest(url: String): Request.Builder {
        val builder = super.createRequest(url)
        // For example, apiVersion 5 produces the header value "2.5".
        builder.addHeader("X-OpenRTB-Version", "2.$apiVersion")
        return builder
    }

    @Throws(JSONException::class)
    protected open fun addImpression(imp: BidJsonWriter) {
        // The impression id reuses the auction id and is left out when that id is null.
        auctionId?.let {
            imp.name("id")
            imp.value(it)
        }
        request.unitId.let {
            imp.name("tagid")
            imp.value(it)
        }

        val floor = getBidFloor()
        imp.name("bidfloor")
        imp.value(floor)
        // bidfloorcur is fixed to USD, matching the request's only currency.
        imp.name("bidfloorcur")
        imp.value("USD")
        imp.name("secure")
        imp.value(ServiceLocator.device.secure)
        imp.name("exp")
        // exp tells bidders the impression may happen up to 14400 seconds after the auction.
        imp.value(14400)
        val isRewarded = request.format == AdFormat.REWARDED
        imp.name("rwdd")
        imp.value(if (isRewarded) 1 else 0)

        // Ad-view formats must be BannerAdRequest and NATIVE must be NativeAdRequest for these casts
        // to succeed. Every other format is sent as fullscreen video.
        if (request.format.isAdView()) {
            imp.name("instl")
            imp.value(0)
            imp.name("banner")
            imp.open(3, "{")
            addBannerFormat(request as BannerAdRequest, imp)
            imp.close(3, 5, "}")
        } else if (request.format == AdFormat.NATIVE) {
            imp.name("instl")
            imp.value(0)
            addNativeImpression(request as NativeAdRequest, imp)
        } else {
            addVideoImpression(imp)
        }
    }

    /**
     * The native request is sent as a fixed, escaped JSON string for native version 1.2, whatever
     * NativeAdRequest is passed in. The outer ver value must match the version inside that string.
     */
    protected open fun addNativeImpression(request: NativeAdRequest, imp: BidJsonWriter) {
        imp.name("native")
        imp.open(3, "{")
        imp.name("request")
        imp.value("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}")
        imp.name("ver")
        imp.value("1.2")
        imp.close(3, 5, "}")
    }

    @Throws(JSONException::class)
    protected open fun addVideoImpression(imp: BidJsonWriter) {
        imp.name("instl")
        imp.value(1)
        imp.name("video")
        imp.open(3, "{")
        imp.name("mimes")
        imp.open(1, "[")
        imp.value("video/mp4")
        imp.value("video/3gpp")
        imp.close(1, 2, "]")
        imp.name("pos")
        imp.value(7)
        imp.name("placement")
        imp.value(5)
        imp.name("minduration")
        imp.value(5)
        imp.name("maxduration")
        imp.value(61)
        imp.name("linearity")
        imp.value(1)
        // Rewarded video outside a child audience is requested as unskippable. Every other case,
        // including rewarded when childAudience is 1, allows skipping after 5 seconds.
        if (request.format == AdFormat.REWARDED
            && ServiceLocator.consent.childAudience != 1) {
            imp.name("skip")
            imp.value(0)
        } else {
            imp.name("skip")
            imp.value(1)
            imp.name("skipafter")
            imp.value(5)
        }
        imp.close(3, 5, "}")
    }

    @Throws(JSONException::class)
    protected open fun addBannerFormat(request: BannerAdRequest, banner: BidJsonWriter) {
        // sizeType values 0, 1 and 2 map to the fixed sizes 320x50, 728x90 and 300x250. Any other
        // value uses the request's adSize, so a custom 320x100 size is sent as w 320, h 100.
        when (request.sizeType) {
            0 -> {
                banner.name("w")
                banner.value(320)
                banner.name("h")
                banner.value(50)
            }
            1 -> {
                banner.name("w")
                banner.value(728)
                banner.name("h")
                banner.value(90)
            }
            2 -> {
                banner.name("w")
                banner.value(300)
                banner.name("h")
                banner.value(250)
            }
            else -> {
                val size = request.adSize
                banner.name("w")
                banner.value(size.width)
                banner.name("h")
                banner.value(size.height)
            }
        }
    }

    protected open fun addApp(app: BidJsonWriter) {
        // bundle and ver are always written; storeurl, name and cat appear only when the device
        // service provides them.
        val context = ServiceLocator.contextService.context().applicationContext
        app.name("bundle")
        app.value(context.packageName!!)
        val data = ServiceLocator.device
        data.storeUrl?.let {
            app.name("storeurl")
            app.value(it)
        }
        app.name("privacypolicy")
        app.value(1)
        data.appName?.let {
            app.name("name")
            app.value(it)
        }
        app.name("ver")
        app.value(data.appVersion)
        data.categories?.let { cats ->
            app.name("cat")
            app.open(1, "[")
            for (cat in cats) {
                app.value(cat)
            }
            app.close(1, 2, "]")
        }
    }

    @Throws(JSONException::class)
    protected open fun addUser(user: BidJsonWriter) {
        val data = ServiceLocator.device
        val consent = ServiceLocator.consent
        // trackingAllowed follows the same consent rule as device.ifa in buildRequestBody, and
        // childAudience 1 always disallows it.
        val trackingAllowed = if (consent.childAudience == 1) {
            false
        } else {
            // 0: no consent string, 1: consent given, 2: consent denied
            val consentStatus = when (ServiceLocator.iabConsent.purposeConsents?.firstOrNull()) {
                null -> 0
                '1' -> 1
                else -> 2
            }
            consentStatus == 1 || consentStatus == 0 && !consent.isGdprApplied()
        }
        // The id falls back in this order: the advertising id when tracking is allowed, then the
        // app set id, then the device id if tracking is allowed, then userId. For example, with
        // tracking disallowed and no app set id, userId is sent; id is left out only if userId is
        // null too.
        val id = if (trackingAllowed && data.advertisingId != null) {
            data.advertisingId
        } else {
            data.appSetId ?: if (trackingAllowed) {
                data.deviceId ?: ServiceLocator.userId
            } else {
                ServiceLocator.userId
            }
        }

        id?.let {
            user.name("id")
            user.value(it)
        }
        user.name("geo")
        user.open(3, "{")
        ServiceLocator.location.writeGeo(user)
        user.close(3, 5, "}")
    }

    /**
     * Empty by default; whatever it writes lands inside regs.ext before that object is closed.
     */
    protected open fun addRegsExtension(writer: BidJsonWriter) {
    }

    /**
     * Each list is written as an array only when it is non-null; an empty list produces an empty
     * array.
     */
    protected open fun addBlockLists(writer: BidJsonWriter) {
        val device = ServiceLocator.device
        device.blockedCategories?.let {
            writer.name("bcat")
            writer.open(1, "[")
            for (item in it) {
                writer.value(item)
            }
            writer.close(1, 2, "]")
        }
        device.blockedAdvertisers?.let {
            writer.name("badv")
            writer.open(1, "[")
            for (item in it) {
                writer.value(item)
            }
            writer.close(1, 2, "]")
        }
        device.blockedApps?.let {
            writer.name("bapp")
            writer.open(1, "[")
            for (item in it) {
                writer.value(item)
            }
            writer.close(1, 2, "]")
        }
    }

    /** Whether bid requests are marked as test traffic. */
    open fun isTestMode(): Boolean = ServiceLocator.isTestMode()

    companion object {
        @JvmStatic
        fun isPortrait(): Boolean {
            // Compares raw pixel dimensions, so a square display counts as landscape.
            val display = ServiceLocator.contextService.context()
                .resources.displayMetrics
            return display.widthPixels < display.heightPixels
        }

        // Writes a default screen size for the device type in the given orientation
        @JvmStatic
        fun writeScreenSize(portrait: Boolean, body: BidJsonWriter) {
            // Device types 1 and 4 use 320x480, and all others use 768x1024; portrait puts the
            // short side in w. For example, device type 1 in landscape writes w 480, h 320.
            val deviceType = ServiceLocator.device.deviceType
            val shortSide: Int
            val longSide: Int
            if (deviceType != 1 && deviceType != 4) {
                shortSide = 768
                longSide = 1024
            } else {
                shortSide = 320
                longSide = 480
            }
            if (portrait) {
                body.name("w")
                body.value(shortSide)
                body.name("h")
                body.value(longSide)
                return
            }
            body.name("w")
            body.value(longSide)
            body.name("h")
            body.value(shortSide)
        }
    }
}
