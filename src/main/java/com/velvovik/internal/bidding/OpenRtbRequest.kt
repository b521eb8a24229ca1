package com.velvovik.internal.bidding

import android.os.Build
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.content.InternalAdRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.AdRequest3
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.AdFormat
import java.util.Locale
import nm.b0_2
import org.json.JSONException
import sl.s_2

internal abstract class OpenRtbRequest(
    data: MediationUnit,
    request: InternalAdRequest,
    endpoint: String,
    val apiVersion: Int
) : HttpBidRequest(data, request, endpoint) {

    @Throws(JSONException::class)
    override fun buildRequestBody(): String {
        val builder = BidJsonWriter()
        // Fields are written in call order, and each beginScope is closed by an endScope with the
        // matching bracket.
        builder.beginScope(3, "{")

        builder.writeName("id")
        builder.writeString(auctionId)
        builder.writeName("at")
        // at=1 is a first-price auction, and tmax is the bidder timeout in milliseconds.
        builder.writeInt(1)
        builder.writeName("tmax")
        builder.writeInt(4000)
        builder.writeName("cur")
        builder.beginScope(1, "[")
        builder.writeString("USD")
        builder.endScope(1, 2, "]")

        if (ServiceLocator.isTestMode()) {
            builder.writeName("test")
            builder.writeInt(1)
        }

        // Impression
        builder.writeName("imp")
        builder.beginScope(1, "[")
        builder.beginScope(3, "{")
        addImpression(builder)
        builder.endScope(3, 5, "}")
        builder.endScope(1, 2, "]")

        // App
        builder.writeName("app")
        builder.beginScope(3, "{")
        addApp(builder)
        builder.endScope(3, 5, "}")

        // User
        builder.writeName("user")
        builder.beginScope(3, "{")
        addUser(builder)
        builder.endScope(3, 5, "}")

        // Regulations
        builder.writeName("regs")
        builder.beginScope(3, "{")
        val consent = ServiceLocator.consent
        // coppa is omitted when the consent state leaves it unknown (null).
        consent.coppa()?.let {
            builder.writeName("coppa")
            builder.writeInt(if (it) 1 else 0)
        }
        val isGDPR = consent.isGdprApplied()
        // gdpr and us_privacy are written both in regs and in regs.ext, so bidders reading either
        // OpenRTB 2.6 or 2.5 placement get them.
        builder.writeName("gdpr")
        builder.writeInt(if (isGDPR) 1 else 0)
        val iabData = ServiceLocator.iabConsent
        iabData.gppString?.let { gpp ->
            builder.writeName("gpp")
            builder.writeString(gpp)
            // gpp_sid is written only alongside a GPP string and only when the section list is not
            // empty.
            iabData.gppSectionIds?.let { gppSec ->
                if (gppSec.isNotEmpty()) {
                    builder.writeName("gpp_sid")
                    builder.beginScope(1, "[")
                    for (sid in gppSec) {
                        builder.writeInt(sid)
                    }
                    builder.endScope(1, 2, "]")
                }
            }
        }

        // us_privacy is sent only when the active regulation is "ccpa".
        val uspString = if (consent.regulation == "ccpa") consent.usPrivacyString() else null
        uspString?.let {
            builder.writeName("us_privacy")
            builder.writeString(it)
        }

        builder.writeName("ext")
        builder.beginScope(3, "{")
        builder.writeName("gdpr")
        builder.writeInt(if (isGDPR) 1 else 0)
        uspString?.let {
            builder.writeName("us_privacy")
            builder.writeString(it)
        }
        addRegsExtension(builder)
        builder.endScope(3, 5, "}")

        builder.endScope(3, 5, "}")

        // Device
        builder.writeName("device")
        builder.beginScope(3, "{")
        builder.writeName("geo")
        builder.beginScope(3, "{")
        ServiceLocator.location.writeGeo(builder)
        builder.endScope(3, 5, "}")

        val data = ServiceLocator.device

        builder.writeName("ua")
        builder.writeValue(data.userAgent)
        builder.writeName("dnt")
        builder.writeInt(0)

        // Any trackingState other than 3 sets lmt=1.
        val isTrackingAuthorized = data.trackingState == 3
        builder.writeName("lmt")
        builder.writeInt(if (isTrackingAuthorized) 0 else 1)
        builder.writeName("js")
        builder.writeInt(1)
        data.ipAddress?.let {
            builder.writeName("ip")
            builder.writeString(it)
        }
        data.ipv6Address?.let {
            builder.writeName("ipv6")
            builder.writeString(it)
        }

        // Keep in sync with addUser. The status char comes from the consent string via s_2.v0: '1'
        // counts as given, no string as absent, and anything else as denied.
        if (consent.childAudience != 1) {
            // 0: no consent string, 1: consent given, 2: consent denied
            val consentStatus = when (ServiceLocator.iabConsent.consentString?.let { s_2.v0(it) }) {
                null -> 0
                '1' -> 1
                else -> 2
            }

            // && binds tighter than ||, so ifa is sent when consent is given, or when there is no
            // consent string and GDPR does not apply.
            if (consentStatus == 1 || consentStatus == 0 && !consent.isGdprApplied()) {
                data.advertisingId?.let {
                    builder.writeName("ifa")
                    builder.writeString(it)
                }
            }
        }

        builder.writeName("devicetype")
        builder.writeInt(data.deviceType)
        builder.writeName("make")
        builder.writeString(Build.MANUFACTURER)
        builder.writeName("model")
        builder.writeString(Build.MODEL)
        builder.writeName("os")
        builder.writeString("Android")
        builder.writeName("osv")
        builder.writeString(Build.VERSION.RELEASE)
        builder.writeName("language")
        builder.writeString(Locale.getDefault().language)
        builder.writeName("carrier")
        builder.writeString(data.carrier)
        data.mccMnc?.let {
            builder.writeName("mccmnc")
            builder.writeString(it)
        }
        builder.writeName("connectiontype")
        builder.writeInt(ServiceLocator.network.connectionType())
        builder.writeName("hwv")
        builder.writeString(Build.DEVICE)

        // The current display metrics are used, so w and h follow the orientation at request time.
        val display = ServiceLocator.contextService.context()
            .resources.displayMetrics
        builder.writeName("w")
        builder.writeInt(display.widthPixels)
        builder.writeName("h")
        builder.writeInt(display.heightPixels)
        builder.writeName("pxratio")
        builder.writeValue(display.density)
        builder.writeName("ppi")
        builder.writeInt(display.densityDpi)

        builder.writeName("ext")
        builder.beginScope(3, "{")
        // The app set id is sent both as ifv and as appsetid.
        data.appSetId?.let {
            builder.writeName("ifv")
            builder.writeString(it)
            builder.writeName("appsetid")
            builder.writeString(it)
            builder.writeName("appsetidscope")
            builder.writeInt(data.appSetIdScope)
        }
        builder.endScope(3, 5, "}")

        builder.endScope(3, 5, "}")

        addBlockLists(builder)

        builder.endScope(3, 5, "}")

        return builder.buffer.toString()
    }

    override fun createRequest(url: String): b0_2.a_2 {
        val builder = super.createRequest(url)
        // For example, apiVersion 5 gives the header value "2.5".
        builder.a("X-OpenRTB-Version", "2.$apiVersion")
        return builder
    }

    @Throws(JSONException::class)
    protected open fun addImpression(imp: BidJsonWriter) {
        // The impression id reuses the auction id and is omitted when it is null.
        auctionId?.let {
            imp.writeName("id")
            imp.writeString(it)
        }
        request.tagId?.let {
            imp.writeName("tagid")
            imp.writeString(it)
        }

        val floor = bidFloor
        imp.writeName("bidfloor")
        imp.writeDouble(floor)
        imp.writeName("bidfloorcur")
        imp.writeString("USD")
        imp.writeName("secure")
        imp.writeInt(ServiceLocator.device.secure)
        imp.writeName("exp")
        // exp is in seconds, so 14400 allows four hours between auction and impression.
        imp.writeInt(14400)
        val isRewarded = request.format == AdFormat.REWARDED
        imp.writeName("rwdd")
        imp.writeInt(if (isRewarded) 1 else 0)

        // Ad-view formats must be AdRequest3 and NATIVE must be NativeAdRequest for these casts to
        // succeed. Every other format is sent as fullscreen video.
        if (request.format.isAdView()) {
            imp.writeName("instl")
            imp.writeInt(0)
            imp.writeName("banner")
            imp.beginScope(3, "{")
            addBannerFormat(request as AdRequest3, imp)
            imp.endScope(3, 5, "}")
        } else if (request.format == AdFormat.NATIVE) {
            imp.writeName("instl")
            imp.writeInt(0)
            addNativeImpression(request as NativeAdRequest, imp)
        } else {
            addVideoImpression(imp)
        }
    }

    protected open fun addNativeImpression(request: NativeAdRequest, imp: BidJsonWriter) {
        imp.writeName("native")
        imp.beginScope(3, "{")
        imp.writeName("request")
        // The native request is embedded as a JSON string rather than an object; its inner ver
        // must match the ver written below.
        imp.writeString("{\"native\":{\"ver\":\"1.2\",\"context\":1,\"privacy\":1,\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}],\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4,\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7,\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9,\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":{\"type\":12,\"len\":25}},{\"id\":11,\"video\":{\"mimes\":[\"video\\/mp4\"],\"minduration\":0,\"maxduration\":60,\"protocols\":[2,3]}}]}}")
        imp.writeName("ver")
        imp.writeString("1.2")
        imp.endScope(3, 5, "}")
    }

    @Throws(JSONException::class)
    protected open fun addVideoImpression(imp: BidJsonWriter) {
        imp.writeName("instl")
        imp.writeInt(1)
        imp.writeName("video")
        imp.beginScope(3, "{")
        imp.writeName("mimes")
        imp.beginScope(1, "[")
        imp.writeString("video/mp4")
        imp.writeString("video/3gpp")
        imp.endScope(1, 2, "]")
        imp.writeName("pos")
        imp.writeInt(7)
        imp.writeName("placement")
        imp.writeInt(5)
        imp.writeName("minduration")
        imp.writeInt(5)
        imp.writeName("maxduration")
        imp.writeInt(61)
        imp.writeName("linearity")
        imp.writeInt(1)
        // Rewarded video is non-skippable unless the audience is children; otherwise skipping is
        // allowed after 5 seconds.
        if (request.format == AdFormat.REWARDED
            && ServiceLocator.consent.childAudience != 1) {
            imp.writeName("skip")
            imp.writeInt(0)
        } else {
            imp.writeName("skip")
            imp.writeInt(1)
            imp.writeName("skipafter")
            imp.writeInt(5)
        }
        imp.endScope(3, 5, "}")
    }

    @Throws(JSONException::class)
    protected open fun addBannerFormat(request: AdRequest3, banner: BidJsonWriter) {
        // Size types 0, 1 and 2 map to fixed sizes (0 gives 320x50); any other type sends the
        // request's own adSize.
        when (request.sizeType()) {
            0 -> {
                banner.writeName("w")
                banner.writeInt(320)
                banner.writeName("h")
                banner.writeInt(50)
            }
            1 -> {
                banner.writeName("w")
                banner.writeInt(728)
                banner.writeName("h")
                banner.writeInt(90)
            }
            2 -> {
                banner.writeName("w")
                banner.writeInt(300)
                banner.writeName("h")
                banner.writeInt(250)
            }
            else -> {
                val size = request.adSize()
                banner.writeName("w")
                banner.writeInt(size.width)
                banner.writeName("h")
                banner.writeInt(size.height)
            }
        }
    }

    protected open fun addApp(app: BidJsonWriter) {
        val context = ServiceLocator.contextService.context().applicationContext
        app.writeName("bundle")
        // This throws if the package name is null.
        app.writeString(context.packageName!!)
        val data = ServiceLocator.device
        data.storeUrl?.let {
            app.writeName("storeurl")
            app.writeString(it)
        }
        app.writeName("privacypolicy")
        app.writeInt(1)
        data.appName?.let {
            app.writeName("name")
            app.writeString(it)
        }
        app.writeName("ver")
        app.writeString(data.appVersion)
        // cat is omitted when categories is null; an empty list gives an empty array.
        data.categories?.let { cats ->
            app.writeName("cat")
            app.beginScope(1, "[")
            for (cat in cats) {
                app.writeString(cat)
            }
            app.endScope(1, 2, "]")
        }
    }

    @Throws(JSONException::class)
    protected open fun addUser(user: BidJsonWriter) {
        val data = ServiceLocator.device
        val consent = ServiceLocator.consent
        // Keep this consent logic identical to the ifa check in buildRequestBody.
        val trackingAllowed = if (consent.childAudience == 1) {
            false
        } else {
            // 0: no consent string, 1: consent given, 2: consent denied
            val consentStatus = when (ServiceLocator.iabConsent.consentString?.let { s_2.v0(it) }) {
                null -> 0
                '1' -> 1
                else -> 2
            }
            consentStatus == 1 || consentStatus == 0 && !consent.isGdprApplied()
        }
        // With tracking allowed the order is advertisingId, then appSetId, then deviceId, then
        // userId. Without it, only appSetId, then userId.
        val id = if (trackingAllowed && data.advertisingId != null) {
            data.advertisingId
        } else {
            data.appSetId ?: if (trackingAllowed) {
                data.deviceId ?: ServiceLocator.userId
            } else {
                ServiceLocator.userId
            }
        }

        // The user id is omitted when every candidate is null.
        id?.let {
            user.writeName("id")
            user.writeString(it)
        }
        user.writeName("geo")
        user.beginScope(3, "{")
        ServiceLocator.location.writeGeo(user)
        user.endScope(3, 5, "}")
    }

    /**
     * Writes nothing by default; overrides add fields inside regs.ext.
     */
    protected open fun addRegsExtension(writer: BidJsonWriter) {
    }

    /**
     * Each list is written only when it is non-null, at the top level after device.
     */
    protected open fun addBlockLists(writer: BidJsonWriter) {
        val device = ServiceLocator.device
        device.blockedCategories?.let {
            writer.writeName("bcat")
            writer.beginScope(1, "[")
            for (item in it) {
                writer.writeString(item)
            }
            writer.endScope(1, 2, "]")
        }
        device.blockedAdvertisers?.let {
            writer.writeName("badv")
            writer.beginScope(1, "[")
            for (item in it) {
                writer.writeString(item)
            }
            writer.endScope(1, 2, "]")
        }
        device.blockedApps?.let {
            writer.writeName("bapp")
            writer.beginScope(1, "[")
            for (item in it) {
                writer.writeString(item)
            }
            writer.endScope(1, 2, "]")
        }
    }

    companion object {
        @JvmStatic
        fun isPortrait(): Boolean {
            val display = ServiceLocator.contextService.context()
                .resources.displayMetrics
            // A square display counts as landscape.
            return display.widthPixels < display.heightPixels
        }

        // Writes a default screen size for the device type in the given orientation
        @JvmStatic
        fun writeScreenSize(portrait: Boolean, body: BidJsonWriter) {
            val deviceType = ServiceLocator.device.deviceType
            val shortSide: Int
            val longSide: Int
            // Device types 1 and 4 get 320x480 and all others 768x1024. Portrait writes the short
            // side as w (for example w=320, h=480), and landscape swaps them.
            if (deviceType != 1 && deviceType != 4) {
                shortSide = 768
                longSide = 1024
            } else {
                shortSide = 320
                longSide = 480
            }
            if (portrait) {
                body.writeName("w")
                body.writeInt(shortSide)
                body.writeName("h")
                body.writeInt(longSide)
                return
            }
            body.writeName("w")
            body.writeInt(longSide)
            body.writeName("h")
            body.writeInt(shortSide)
        }
    }
}
