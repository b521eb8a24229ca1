/*
 * Builds a flat JSON bid request for one exchange and turns the JSON reply into a loaded or failed
 * ad request. buildRequestBody gathers device, app, network, location and consent data from
 * ServiceLocator, Build, the default locale and the default time zone. applySignalData records the
 * load start time in timestamp and then hands the signal data to the superclass. onResponse checks
 * the HTTP status and reads the reply code. It then either stores the price and request id on the
 * request or fails the request.
 */
package com.velvovik.internal.bidding.source

import logging.AdLog
import app.adshelper.AdHelper
import android.os.Build
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidResponse
import errors.AdError2
import manager.AdManager
import okhttp3.Response as HttpResponse
import org.json.JSONObject
import org.json.JSONTokener
import java.net.HttpURLConnection
import java.util.Locale
import java.util.TimeZone

class ExchangeBidRequest(
    unit: MediationUnit,
    request: AdContentRequest,
    id: String,
) : HttpBidRequest(unit, request, id) {

    /**
     * Stays 0 until applySignalData runs, and buildRequestBody writes whatever value it holds at
     * that moment.
     */
    var timestamp = 0L

    override fun buildRequestBody(): String {
        val json = BidJsonWriter()
        json.open(3, "{")
        val context = ServiceLocator.contextProvider.get().applicationContext
        val appMetrics = context.getResources().getDisplayMetrics()
        val deviceInfo = ServiceLocator.deviceInfo
        // A missing device id becomes an empty string, which is written under both device_id and
        // did.
        val deviceId = deviceInfo.deviceId ?: ""

        json.name("adx_id")
        json.value("adx.example")

        // toInt throws NumberFormatException when the unit id is not a whole number, so the body
        // cannot be built for such ids.
        val placementId = request.unitId.toInt()
        json.name("placement_id")
        json.value(placementId)

        val bidFloor = getBidFloor()
        json.name("bid_floor")
        json.value(bidFloor)

        signalData?.let { signalData ->
            json.name("sdk_token")
            json.value(signalData)
        }

        json.name("timestamp")
        json.value(timestamp)

        json.name("device_id")
        json.value(deviceId)

        (deviceInfo.advertisingId ?: deviceInfo.vendorId ?: ServiceLocator.userId)?.let { userId ->
            json.name("uid")
            // uid falls back from advertising id to vendor id to user id, and no uid key is
            // written when all three are null.
            json.value(userId)
        }

        json.name("device_type")
        json.value(deviceInfo.deviceType)

        Locale.getDefault().language?.let { language ->
            json.name("language")
            json.value(language)
        }

        context.getPackageName()?.let { packageName ->
            json.name("bundle")
            json.value(packageName)
        }

        Build.MANUFACTURER?.let { manufacturer ->
            json.name("make")
            json.value(manufacturer)
        }

        Build.MODEL?.let { model ->
            json.name("model")
            json.value(model)
        }

        Build.VERSION.RELEASE?.let { os_version ->
            json.name("osv")
            json.value(os_version)
        }

        json.name("width")
        json.value(appMetrics.widthPixels)

        json.name("height")
        json.value(appMetrics.heightPixels)

        json.name("contype")
        json.value(ServiceLocator.network.connectionType())

        json.name("carrier")
        // A carrier of "--" is sent as an empty string, and any other value is sent unchanged.
        json.value(if (deviceInfo.carrier != "--") deviceInfo.carrier else "")

        (deviceInfo.ipv4 ?: deviceInfo.ipv6)?.let { ipv4 ->
            json.name("ip")
            // Prefers the IPv4 address over IPv6, and the ip key is left out when both are null.
            json.value(ipv4)
        }

        ServiceLocator.geoInfo.apply {
            countryCode?.let { country ->
                json.name("country")
                json.value(country)
            }
            city?.let { city ->
                json.name("city")
                json.value(city)
            }
        }

        deviceInfo.userAgent?.let { ua ->
            json.name("ua")
            json.value(ua)
        }

        json.name("os")
        json.value("android")

        AdManager.locationSource.location?.let { loc ->
            val lat = loc.latitude
            // lat and lon are written together, and only when a location is available.
            json.name("lat")
            json.value(lat)
            val lon = loc.longitude
            json.name("lon")
            json.value(lon)
        }

        // Consent fields go into a separate writer so they can be serialized on their own.
        val nestedJson = BidJsonWriter()
        nestedJson.open(3, "{")

        val consentManager = ServiceLocator.consentManager
        val gdprApplies = if (consentManager.gdprApplies()) 1 else 0
        nestedJson.name("gdprApplies")
        nestedJson.value(gdprApplies)

        val consentData = ServiceLocator.consentData

        val cmpId = consentData.cmpSdkId
        // Zero is treated as absent for the CMP id, CMP version and policy version, so those keys
        // are skipped.
        if (cmpId != 0) {
            nestedJson.name("cmpSdkID")
            nestedJson.value(cmpId)
        }

        val cmpVersion = consentData.cmpSdkVersion
        if (cmpVersion != 0) {
            nestedJson.name("cmpSdkVersion")
            nestedJson.value(cmpVersion)
        }

        val policyVersion = consentData.policyVersion
        if (policyVersion != 0) {
            nestedJson.name("policyVersion")
            nestedJson.value(policyVersion)
        }

        consentData.tcString?.let { tcString ->
            nestedJson.name("tcString")
            nestedJson.value(tcString)
        }

        nestedJson.close(3, 5, "}")
        // The consent object is turned into text and written as a string value, so iabtcf holds
        // escaped JSON text rather than a nested object.
        val nestedJsonStr = nestedJson.toString()
        json.name("iabtcf")
        json.value(nestedJsonStr)

        json.name("did")
        json.value(deviceId)

        Build.BRAND?.let { brand ->
            json.name("brand")
            json.value(brand)
        }

        Build.DISPLAY?.let { build ->
            json.name("build")
            json.value(build)
        }

        json.name("appv")
        json.value(deviceInfo.appVersion)

        json.name("fit")
        json.value(ServiceLocator.installTime)

        TimeZone.getDefault().id?.let { id ->
            json.name("tz")
            json.value(id)
        }

        // Capitalizes the first letter of the manufacturer and appends the model. For example,
        // "samsung" and "SM-A" give "Samsung SM-A".
        val hwv = "${Build.MANUFACTURER.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }} ${Build.MODEL}"
        json.name("hwv")
        json.value(hwv)

        request.adapter?.getSDKVersion()?.let { sdkv ->
            json.name("sdkv")
            json.value(sdkv)
        }

        // Unlike uid, appsid has no fallback and is sent only when an advertising id exists.
        deviceInfo.advertisingId?.let { appsid ->
            json.name("appsid")
            json.value(appsid)
        }

        json.close(3, 5, "}")
        return json.toString()
    }

    override fun applySignalData(signalData: String) {
        // timestamp is set before the superclass call, so any body built during or after that call
        // carries the load start time instead of 0.
        timestamp = request.loadStartTime
        super.applySignalData(signalData)
    }

    override fun onResponse(response: HttpResponse) {
        val request = request
        // Non-200 replies are handled by the superclass, and this method parses nothing in that
        // case.
        if (response.code != HttpURLConnection.HTTP_OK) {
            super.onResponse(response)
            return
        }

        try {
            val body = AdHelper.readResponseBody(response)
            // An empty or null body fails the request with an unknown error before any parsing.
            if (body.isNullOrEmpty()) {
                AdLog.log(this, "Bid Response with empty json body", 2)
                request.fail(AdError2.UNKNOWN)
                return
            }
            TrackingHelper.logLongMessage(this, "Response", body)

            // A reply that is not a JSON object throws on this cast and ends in the catch below.
            val json = JSONTokener(body).nextValue() as JSONObject
            // A missing code reads as 0 and falls to the else branch.
            when (json.optInt("code", 0)) {
                1 -> {
                    val bidResult = json.getJSONObject("bid_result")
                    val ecpm = bidResult.optDouble("ecpm", 0.0)
                    val watermark = bidResult.optString("request_id")

                    // bidResponse is set before the checks, so failBid runs with the parsed values
                    // in place.
                    bidResponse = BidResponse(bidResult, "", "", "", ecpm, watermark)

                    // A missing ecpm reads as 0.0 and fails here. For example, 0.0009 fails and
                    // 0.001 passes.
                    if (ecpm < 0.001) {
                        failBid(9)
                        return
                    }

                    if (watermark.isEmpty()) {
                        failBid(7)
                        return
                    }

                    // Price and request id are copied to the request only after both checks pass.
                    request.costPerMille = ecpm
                    request.bidResponse = watermark

                    // The bid stays valid for five minutes
                    expireTime = System.currentTimeMillis() + 300_000
                    request.onContentLoaded(this, null)
                }

                // Codes 1001 to 1005 all map to error 10 with the server msg, or with null when
                // msg is absent.
                1001, 1002, 1003, 1004, 1005 -> {
                    request.fail(AdError2(10, json.opt("msg")?.toString()))
                }
                1006 -> {
                    request
                        .fail(AdError2.UNKNOWN)
                }
                else -> {
                    // Any other code, including 0, fails with error 0 and the server msg.
                    request.fail(AdError2(0, json.opt("msg")?.toString()))
                }
            }
        } catch (t: Throwable) {
            // Catches parse and cast failures, including a missing bid_result object, and fails
            // the request with the cause attached.
            request.fail(AdContentException("Parse bid response failed", t))
        }
    }
}
