/*
 * Builds the OpenRTB bid request for a source that sends collected signal data, on top of
 * OpenRtbRequest. applySignalData records the elapsed request time before passing the data to the
 * base class, and addUser later writes that time and the signal into user.data. If the user object
 * is built before any signal arrives, the recorded time is still 0. The regs extension carries a
 * consent flag and a TCF string, and the publisher object carries the versions reported by the
 * adapter found for network id 25.
 */
package com.velvovik.internal.bidding.source

import app.adshelper.AdHelper
import com.velvovik.internal.BidJsonWriter
import com.velvovik.internal.bidding.OpenRtbRequest
import com.velvovik.internal.content.AdContentRequest
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.internal.services.ServiceLocator

class YsoBiddingSource(
    unit: MediationUnit,
    request: AdContentRequest,
    tag: String,
    priority: Int
) : OpenRtbRequest(unit, request, tag, 5) {

    /**
     * Elapsed request time at the moment signal data was applied, truncated to Int. It is sent as
     * signal_collection_time_ms.
     */
    var signalCollectionTime = 0

    override fun applySignalData(signalData: String) {
        signalCollectionTime = request.getElapsedTime().toInt()
        super.applySignalData(signalData)
    }

    /**
     * Always reports false, whatever the base class would decide.
     */
    override fun isTestMode(): Boolean = false

    override fun addImpression(writer: BidJsonWriter) {
        super.addImpression(writer)

        writer.name("displaymanager")
        writer.value("cas_ai_mediation")
        writer.name("displaymanagerver")
        writer.value("4.7.3")
    }

    /**
     * Replaces the base regs extension without calling super. Consent flag 33 is written as 1 or 0
     * only when the consent manager is enabled and the flag is known; a null flag omits the key.
     */
    override fun addRegsExtension(writer: BidJsonWriter) {
        val cmp = ServiceLocator.consentManager
        if (cmp.isEnabled()) {
            val consent = cmp.getConsentFlag(33)
            if (consent != null) {
                writer.name("consent")
                writer.value(if (consent) 1 else 0)
            }
        }

        val tcStringPreference = ServiceLocator.tcfPreferences
        tcStringPreference.tcString?.let { tcString ->
            writer.name("tcf_consent_string")
            writer.value(tcString)
        }
    }

    override fun addUser(writer: BidJsonWriter) {
        super.addUser(writer)

        // Adds a data array with one publisher-passed entry whose single segment holds the signal.
        // Every value in that segment, including the boolean and the time, is written as a string.
        writer.name("data")
        writer.open(1, "[")
        writer.open(3, "{")
        writer.name("id")
        writer.value("1")
        writer.name("name")
        writer.value("Publisher Passed")

        // Signals payload
        writer.name("segment")
        writer.open(1, "[")
        writer.open(3, "{")
        writer.name("is_cached")
        writer.value("false")
        writer.name("signal")
        writer.value(signalData)
        writer.name("signal_collection_time_ms")
        writer.value(signalCollectionTime.toString())
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")
        writer.close(3, 5, "}")
        writer.close(1, 2, "]")
    }

    override fun addApp(writer: BidJsonWriter) {
        super.addApp(writer)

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

        // This ext sits inside the publisher object, which is why three closes follow:
        // installed_sdk, then ext, then publisher.
        writer.name("ext")
        writer.open(3, "{")
        writer.name("installed_sdk")
        writer.open(3, "{")
        writer.name("id")
        writer.value("YSO_BIDDING")
        val networkCID = 25

        // Looks up network 25 and asks for its adapter. The SDK and adapter version strings it
        // reports are split into numeric parts below.
        val yandexNetwork = AdHelper.findNetworkById(networkCID)
        val yandexUnit = yandexNetwork.getAdapter(true)

        writer.name("sdk_version")
        writeSdkVersion(writer, yandexUnit.getSDKVersion())

        writer.name("adapter_version")
        writeSdkVersion(writer, yandexUnit.getAdapterVersion())
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")
        writer.close(3, 5, "}")
    }

    companion object {
        private fun writeSdkVersion(writer: BidJsonWriter, version: String) {
            writer.open(3, "{")
            val split = version.split('.')
            var n = 0
            for (name in arrayOf("major", "minor", "micro")) {
                writer.name(name)
                // Missing or non-numeric parts are written as 0
                val ver = try {
                    Integer.parseInt(split[n++])
                } catch (e: Throwable) {
                    0
                }
                writer.value(ver)
            }
            writer.close(3, 5, "}")
        }
    }
}
