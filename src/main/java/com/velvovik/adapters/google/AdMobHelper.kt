/*
 * Translates between the SDK's mediation requests and ads and Google Mobile Ads types.
 * createAdRequest turns a request into an AdRequest with bidding, banner size, privacy and bridge
 * extras. For sources whose name starts with Core, it also registers a bridge with the caller's
 * BridgeReceiver. trackImpression and updateRevenue fill the ad's revenuePrecision and
 * costPerMille, preferring the adapter's values over Google's AdValue, and then notify the
 * listener.
 */
package com.velvovik.adapters.google

import android.os.Bundle
import com.velvovik.adapters.google.core.BridgeReceiver
import com.velvovik.adapters.google.core.BridgeToken
import com.velvovik.adapters.google.core.BridgeUtils
import com.velvovik.adapters.google.core.CASBridge
import com.velvovik.adapters.google.core.MediationBridge
import com.velvovik.adapters.google.wrapper.MediationBridge as AdWrapper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.core.BannerAdRequest
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.mediation.core.BaseMediationAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.base.AdExecutor as TaskManager
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import ads.AdError2
import logging.AdLog
import java.lang.ref.WeakReference

fun MediationAdRequest.createAdRequest(bridgeReceiver: BridgeReceiver?): AdRequest {
    val builder = AdRequest.Builder()
    val extras = Bundle(6)
    val adString = bidResponse

    // Query info type, banner size and ad string are added only when there is no bridge receiver
    // or there is a bid response; an empty bid response enters this block but sets no ad string.
    if (bridgeReceiver == null || adString != null) {
        getStringParameter("query_info_type")?.let { type ->
            extras.putString("query_info_type", type)
        }
        if (format.isAdView() && this is BannerAdRequest) {
            if (adSize.isAdaptive()) {
                extras.putInt("adaptive_banner_w", adSize.width)
                extras.putInt("adaptive_banner_h", adSize.height)
            } else if (adSize.isInline()) {
                extras.putInt("inlined_adaptive_banner_w", adSize.width)
                extras.putInt("inlined_adaptive_banner_h", adSize.height)
            }
        }
        if (!adString.isNullOrEmpty()) {
            @Suppress("DEPRECATION")
            builder.setAdString(adString)
        }
    }
    getStringParameter("gad_request_agent")?.let { value ->
        @Suppress("DEPRECATION")
        builder.setRequestAgent(value)
    }
    getStringParameter("placement_req_id")?.let { value ->
        extras.putString("placement_req_id", value)
    }
    // Only an explicit false consent adds npa, and only an explicit true do-not-sell adds rdp;
    // null answers add neither.
    if (privacy.getConsent(0) == false) {
        extras.putString("npa", "1")
    }
    if (privacy.getDoNotSell() == true) {
        extras.putInt("rdp", 1)
    }

    // The AdMobAdapter bundle is attached only when at least one key was written above.
    if (!extras.isEmpty) {
        builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
    }

    // The prefix check is case-sensitive. Each bridged request takes a fresh token from the shared
    // counter, is stored in BridgeUtils.bridges, is sent to CASBridge inside a BridgeToken parcel
    // and is given to the receiver. Only the other path sets the 15000 ms HTTP timeout.
    if (sourceName.startsWith("Core", false) && bridgeReceiver != null) {
        val adSizeInfo = if (format.isAdView()) asBannerRequest().adSize else null
        val token = BridgeUtils.requestCounter.incrementAndGet()
        val bridge = MediationBridge(token, format, adSizeInfo)
        BridgeUtils.bridges.put(token, bridge)

        val extras1 = Bundle()
        extras1.putParcelable("cas_core", BridgeToken(token, bridge))
        builder.addNetworkExtrasBundle(CASBridge::class.java, extras1)

        bridgeReceiver.setBridge(bridge)
    } else {
        @Suppress("DEPRECATION")
        builder.setHttpTimeoutMillis(15000)
    }

    return builder.build()
}

/**
 * A cause from the com.velvovik domain is mapped by its own code; unknown cause codes
 * keep the outer code and message.
 */
fun LoadAdError.mapLoadError(): AdError2 {
    val cause = this.cause
    return if (cause != null && cause.domain == "com.velvovik") {
        when (cause.code) {
            3 -> AdError2.NO_FILL
            9 -> AdError2.NO_CONNECTION
            else -> AdError2(code, message)
        }
    } else {
        // Without a com.velvovik cause, 2 gives NO_CONNECTION, 3 and 9 give NO_FILL, 1, 8, 10 and
        // 11 give code 10, and any other code gives code 0; the numeric results keep the message.
        when (code) {
            0 -> AdError2(0, message)
            1 -> AdError2(10, message)
            2 -> AdError2.NO_CONNECTION
            3 -> AdError2.NO_FILL
            4 -> AdError2(0, message)
            5 -> AdError2(0, message)
            6 -> AdError2(0, message)
            7 -> AdError2(0, message)
            8 -> AdError2(10, message)
            9 -> AdError2.NO_FILL
            10 -> AdError2(10, message)
            11 -> AdError2(10, message)
            else -> AdError2(0, message)
        }
    }
}

fun BaseMediationAd.trackImpression(adapter: AdWrapper?) {
    // Deferral happens only when revenue is not yet precise and no adapter supplies it. The weak
    // reference lets the ad be collected before BridgeUtils.loadTimeout passes, in which case
    // nothing is reported.
    if (revenuePrecision != 1 && adapter == null) {
        if (listener == null) return

        // Revenue is not known yet: report it later from a delayed task
        val reference = WeakReference(this)
        val delay = BridgeUtils.loadTimeout
        TaskManager.scheduler.schedule(delay) {
            val ad = reference.get()
            if (ad != null) ad.listener?.onAdRevenuePaid(ad)
        }
        return
    }

    updateRevenue(null, adapter)
}

fun MediationAd.updateRevenue(value: AdValue?, adapter: AdWrapper?) {
    if (adapter != null) {
        val source = adapter.ad
        revenuePrecision = source.revenuePrecision
        costPerMille = source.costPerMille
        creativeId = source.creativeId
    } else if (value != null) {
        val precision = when (value.precisionType) {
            AdValue.PrecisionType.ESTIMATED -> 3
            AdValue.PrecisionType.PRECISE -> 1
            else -> 0
        }
        // A currency other than USD, or a precision other than ESTIMATED or PRECISE, is logged and
        // leaves the revenue fields unchanged.
        if (value.currencyCode != "USD" || precision == 0) {
            listener?.let { AdLog.log(it, "Invalid Ad value ${value.currencyCode} precision code $precision", 5) }
        } else {
            revenuePrecision = precision
            // Micros per impression become currency per thousand: 2500 micros gives 2.5.
            costPerMille = value.valueMicros / 1000.0
            if (ServiceLocator.isDebugMode()) {
                listener?.let { AdLog.log(it, "(D) Refresh revenue ${value.valueMicros}", 2) }
            }
        }
    } else {
        listener?.let { AdLog.log(it, "Invalid internal logic: Ad value cannot be null", 5) }
    }
    // The listener is told on every path, including rejected or missing values.
    listener?.onAdRevenuePaid(this)
}
