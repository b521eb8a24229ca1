/*
 * Builds the Vungle OpenRTB bid request on top of OpenRtbRequest. Construction resolves the
 * endpoint, the app and account ids, and tags the request with a mediation version parameter. The
 * overrides attach the bid token from signalData to imp.ext.vungle, add consent at both user level
 * and user.ext, fill app and publisher ids, and send a fixed native request string. All writes go
 * through one shared BidJsonWriter, so opens and closes must stay paired in order.
 */
package com.velvovik.internal.bidding.source

import app.adshelper.AdHelper
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.content.AdapterInitializer
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.NativeAdRequest

/**
 * An explicit "endpoint" parameter wins. Otherwise the URL is the Vungle bid path followed by the
 * "EndPointID" parameter, or by the fixed fallback segment when that parameter is missing.
 */
class VungleBidder(
    unit: MediationUnit,
    request: AdRequest,
    initializer: AdapterInitializer
) : OpenRtbRequest(
    unit,
    request,
    initializer.getStringParameter("endpoint")
        ?: ("https://rtb.ads.vungle.com/bid/t/" +
                (initializer.getStringParameter("EndPointID") ?: "YOUR_ENDPOINT_ID")),
    5
) {

    @JvmField
    val contentId: String? = initializer.appId

    /**
     * Empty when "AccountID" is missing, and an empty value suppresses the whole publisher object
     * in addApp.
     */
    @JvmField
    val accountId: String = initializer.getStringParameter("AccountID") ?: ""

    /**
     * Stores the mediation version string on the request at construction, before any bid JSON is
     * written.
     */
    init {
        request.setParameter("16.0.0", "cas_mediation_ver")
    }

    /**
     * After the base impression fields, adds the display manager, its SDK version, and the bid
     * token taken from signalData under ext.vungle.
     */
    override fun addImpression(writer: BidJsonWriter) {
        super.addImpression(writer)
        writer.name("displaymanager")
        writer.value("Vungle")
        writer.name("displaymanagerver")
        writer.value(AdHelper.findNetworkById(1).getInfo(true).getSDKVersion())

        writer.name("ext")
        writer.open(3, "{")
        writer.name("vungle")
        writer.open(3, "{")
        writer.name("bid_token")
        writer.value(signalData)
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")

        // Banner formats also get an empty video object.
        if (request.format.isBanner) {
            writer.name("video")
            writer.open(3, "{")
            writer.close(3, 5, "}")
        }
    }

    /**
     * The consent string goes directly on user, and the per-network flag goes as "1" or "0" inside
     * user.ext. Both are written only when the consent manager is enabled. user.ext itself is
     * always written, even when it ends up empty.
     */
    override fun addUser(writer: BidJsonWriter) {
        super.addUser(writer)

        val consentManager = ServiceLocator.consentManager
        val hasConsentManager = consentManager.isEnabled
        if (hasConsentManager) {
            val globalString = ServiceLocator.consent.consentString
            if (globalString != null) {
                writer.name("consent")
                writer.value(globalString)
            }
        }

        writer.name("ext")
        writer.open(3, "{")
        if (hasConsentManager) {
            consentManager.getConsentFlag(33)?.let {
                writer.name("consent")
                writer.value(if (it) "1" else "0")
            }
        }
        writer.close(3, 5, "}")
    }

    override fun addApp(writer: BidJsonWriter) {
        super.addApp(writer)

        // The app id is added only when appId was non-null at construction.
        contentId?.let {
            writer.name("id")
            writer.value(it)
        }

        // The publisher object appears only with a non-empty account id. Its name comes from
        // device info and is added only when non-null.
        if (accountId.isNotEmpty()) {
            writer.name("publisher")
            writer.open(3, "{")
            writer.name("id")
            writer.value(accountId)
            ServiceLocator.deviceInfo.name?.let {
                writer.name("name")
                writer.value(it)
            }
            writer.close(3, 5, "}")
        }
    }

    /**
     * imp.native.request is one prebuilt JSON string with eleven assets, ids 1 to 11, so request
     * content never varies with the NativeAdRequest. ver, api and battr follow as ordinary fields
     * of the native object.
     */
    override fun addNativeImpression(request: NativeAdRequest, imp: BidJsonWriter) {
        imp.name("native")
        imp.open(3, "{")
        imp.name("request")
        imp.value(
            "{\"native\":{" +
                    "\"ver\":\"1.2\"," +
                    "\"context\":1," +
                    "\"privacy\":1," +
                    "\"eventtrackers\":[{\"event\":1,\"methods\":[1,2]}]," +
                    "\"assets\":[{\"id\":1,\"title\":{\"len\":140}},{\"id\":2,\"img\":" +
                    "{\"type\":1,\"hmin\":50,\"wmin\":50}},{\"id\":3,\"img\":" +
                    "{\"type\":3,\"hmin\":200,\"wmin\":200}},{\"id\":4," +
                    "\"data\":{\"type\":1,\"len\":25}},{\"id\":5,\"data\":" +
                    "{\"type\":2,\"len\":140}},{\"id\":6,\"data\":{\"type\":3}},{\"id\":7," +
                    "\"data\":{\"type\":4}},{\"id\":8,\"data\":{\"type\":6}},{\"id\":9," +
                    "\"data\":{\"type\":11,\"len\":25}},{\"id\":10,\"data\":" +
                    "{\"type\":12,\"len\":25}},{\"id\":11,\"video\":" +
                    "{\"mimes\":[\"video\\/mp4\"],\"minduration\":0," +
                    "\"maxduration\":60,\"protocols\":[2,3]}}]}}"
        )
        imp.name("ver")
        imp.value("1.2")
        imp.name("api")
        imp.open(1, "[")
        // Each loop writes a single value, 5, into its array. Adding numbers to the intArrayOf
        // lists extends the arrays.
        for (i in intArrayOf(5)) imp.value(i)
        imp.close(1, 2, "]")
        imp.name("battr")
        imp.open(1, "[")
        for (i in intArrayOf(5)) imp.value(i)
        imp.close(1, 2, "]")
        imp.close(3, 5, "}")
    }
}
