package com.velvovik.internal.bidding.source

import logging.AdLog
import app.adshelper.AdHelper
import android.os.Build
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.HttpBidRequest
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.AdRequest2
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidResponse
import errors.AdError2
import targeting.AdManager
import http.HttpResponse
import org.json.JSONObject
import org.json.JSONTokener
import java.net.HttpURLConnection
import java.util.Locale
import java.util.TimeZone

/**
 * Sends one flat JSON object of placement, device, app and consent fields, then parses a response
 * keyed by a numeric "code".
 */
class ExchangeBidRequest(
    unit: MediationUnit,
    request: AdRequest2,
    id: String,
) : HttpBidRequest(unit, request, id) {

    /**
     * Stays 0 until applySignalData copies the request start time. buildRequestBody writes
     * whatever value it holds at that moment.
     */
    var timestamp = 0L

    override fun buildRequestBody(): String {
        val json = BidJsonWriter()
        json.openBlock(3, "{")
        val context = ServiceLocator.contextProvider.get().applicationContext
        val appMetrics = context.getResources().getDisplayMetrics()
        val deviceInfo = ServiceLocator.deviceInfo
        // A missing device ID is sent as an empty string rather than dropping the key, both here
        // and under "did".
        val deviceId = deviceInfo.deviceId ?: ""

        json.writeKey("adx_id")
        json.writeString("adx.example")

        // unitId must be a decimal integer. Otherwise toInt() throws NumberFormatException, which
        // this method does not catch.
        val placementId = request.unitId.toInt()
        json.writeKey("placement_id")
        json.writeInt(placementId)

        val bidFloor = getBidFloor()
        json.writeKey("bid_floor")
        json.writeDouble(bidFloor)

        signalData?.let { signalData ->
            json.writeKey("sdk_token")
            json.writeString(signalData)
        }

        json.writeKey("timestamp")
        json.writeLong(timestamp)

        json.writeKey("device_id")
        json.writeString(deviceId)

        (deviceInfo.advertisingId ?: deviceInfo.vendorId ?: ServiceLocator.userId)?.let { userId ->
            json.writeKey("uid")
            json.writeString(userId)
        }

        json.writeKey("device_type")
        json.writeInt(deviceInfo.deviceType)

        Locale.getDefault().language?.let { language ->
            json.writeKey("language")
            json.writeString(language)
        }

        context.getPackageName()?.let { packageName ->
            json.writeKey("bundle")
            json.writeString(packageName)
        }

        Build.MANUFACTURER?.let { manufacturer ->
            json.writeKey("make")
            json.writeString(manufacturer)
        }

        Build.MODEL?.let { model ->
            json.writeKey("model")
            json.writeString(model)
        }

        Build.VERSION.RELEASE?.let { os_version ->
            json.writeKey("osv")
            json.writeString(os_version)
        }

        json.writeKey("width")
        json.writeInt(appMetrics.widthPixels)

        json.writeKey("height")
        json.writeInt(appMetrics.heightPixels)

        json.writeKey("contype")
        json.writeInt(ServiceLocator.connectionProvider.type())

        json.writeKey("carrier")
        // The "--" carrier placeholder is sent as an empty string.
        json.writeString(if (deviceInfo.carrier != "--") deviceInfo.carrier else "")

        (deviceInfo.ipv4 ?: deviceInfo.ipv6)?.let { ipv4 ->
            json.writeKey("ip")
            json.writeString(ipv4)
        }

        ServiceLocator.geoInfo.apply {
            countryCode?.let { country ->
                json.writeKey("country")
                json.writeString(country)
            }
            city?.let { city ->
                json.writeKey("city")
                json.writeString(city)
            }
        }

        deviceInfo.userAgent?.let { ua ->
            json.writeKey("ua")
            json.writeString(ua)
        }

        json.writeKey("os")
        json.writeString("android")

        AdManager.locationSource.location?.let { loc ->
            val lat = loc.latitude
            json.writeKey("lat")
            json.writeDouble(lat)
            val lon = loc.longitude
            json.writeKey("lon")
            json.writeDouble(lon)
        }

        // Consent fields are built in a separate writer and placed under "iabtcf" as a string
        // value, not as a nested object.
        val nestedJson = BidJsonWriter()
        nestedJson.openBlock(3, "{")

        val consentManager = ServiceLocator.consentManager
        val gdprApplies = if (consentManager.gdprApplies()) 1 else 0
        nestedJson.writeKey("gdprApplies")
        nestedJson.writeInt(gdprApplies)

        val consentData = ServiceLocator.consentData

        val cmpId = consentData.cmpSdkId
        // Zero values for CMP id, CMP version and policy version count as unset, and those keys
        // are left out.
        if (cmpId != 0) {
            nestedJson.writeKey("cmpSdkID")
            nestedJson.writeInt(cmpId)
        }

        val cmpVersion = consentData.cmpSdkVersion
        if (cmpVersion != 0) {
            nestedJson.writeKey("cmpSdkVersion")
            nestedJson.writeInt(cmpVersion)
        }

        val policyVersion = consentData.policyVersion
        if (policyVersion != 0) {
            nestedJson.writeKey("policyVersion")
            nestedJson.writeInt(policyVersion)
        }

        consentData.tcString?.let { tcString ->
            nestedJson.writeKey("tcString")
            nestedJson.writeString(tcString)
        }

        nestedJson.closeBlock(3, 5, "}")
        val nestedJsonStr = nestedJson.buffer.toString()
        json.writeKey("iabtcf")
        json.writeString(nestedJsonStr)

        json.writeKey("did")
        json.writeString(deviceId)

        Build.BRAND?.let { brand ->
            json.writeKey("brand")
            json.writeString(brand)
        }

        Build.DISPLAY?.let { build ->
            json.writeKey("build")
            json.writeString(build)
        }

        json.writeKey("appv")
        json.writeString(deviceInfo.appVersion)

        json.writeKey("fit")
        json.writeLong(ServiceLocator.installTime)

        TimeZone.getDefault().id?.let { id ->
            json.writeKey("tz")
            json.writeString(id)
        }

        // Only the first letter of the manufacturer is title-cased. For example, "samsung" with
        // model "SM-A515F" gives "Samsung SM-A515F".
        val hwv = "${Build.MANUFACTURER.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
        }} ${Build.MODEL}"
        json.writeKey("hwv")
        json.writeString(hwv)

        request.adapter?.getSDKVersion()?.let { sdkv ->
            json.writeKey("sdkv")
            json.writeString(sdkv)
        }

        deviceInfo.advertisingId?.let { appsid ->
            json.writeKey("appsid")
            json.writeString(appsid)
        }

        json.closeBlock(3, 5, "}")
        return json.buffer.toString()
    }

    override fun applySignalData(signalData: String) {
        // The request start time becomes the body's timestamp at the moment signal data is
        // applied.
        timestamp = request.startTime
        super.applySignalData(signalData)
    }

    override fun onResponse(response: HttpResponse) {
        // This local copy makes every branch below fail or fill the same request object.
        val request = request
        // Non-200 statuses keep the base class handling, so only 200 bodies are parsed here.
        if (response.statusCode != HttpURLConnection.HTTP_OK) {
            super.onResponse(response)
            return
        }

        try {
            val body = AdHelper.readResponseBody(response)
            if (body.isNullOrEmpty()) {
                AdLog.log(this, "Bid Response with empty json body", 2)
                request.fail(AdError2.UNKNOWN)
                return
            }
            TrackingHelper.logLongMessage(this, "Response", body)

            // A top-level array or scalar fails this cast. That failure, like any JSON error,
            // reaches the catch below as a parse failure.
            val json = JSONTokener(body).nextValue() as JSONObject
            when (json.optInt("code", 0)) {
                1 -> {
                    val bidResult = json.getJSONObject("bid_result")
                    val ecpm = bidResult.optDouble("ecpm", 0.0)
                    val watermark = bidResult.optString("request_id")

                    // bidResponse is set even when the checks below reject the bid.
                    bidResponse = BidResponse(bidResult, "", "", "", ecpm, watermark)

                    // A missing ecpm reads as 0.0 and is rejected the same way as a price under
                    // 0.001.
                    if (ecpm < 0.001) {
                        failBid(9)
                        return
                    }

                    // The request_id becomes the request's bidResponse, so a bid without one is
                    // rejected.
                    if (watermark.isEmpty()) {
                        failBid(7)
                        return
                    }

                    request.costPerMille = ecpm
                    request.bidResponse = watermark

                    // The bid stays valid for five minutes
                    expireTime = System.currentTimeMillis() + 300_000
                    request.onContentLoaded(this, null)
                }

                // Codes 1001 to 1005 all map to error code 10, carrying the server's msg, which
                // may be null.
                1001, 1002, 1003, 1004, 1005 -> {
                    request.fail(AdError2(10, json.opt("msg")?.toString()))
                }
                1006 -> {
                    request
                        .fail(AdError2.UNKNOWN)
                }
                else -> {
                    // Any other code fails with code 0 and the server's msg. This includes a
                    // missing code, which reads as 0.
                    request.fail(AdError2(0, json.opt("msg")?.toString()))
                }
            }
        } catch (t: Throwable) {
            // Any throwable from reading the body onward is reported as a parse failure that wraps
            // the cause.
            request.fail(AdContentException("Parse bid response failed", t))
        }
    }
}
