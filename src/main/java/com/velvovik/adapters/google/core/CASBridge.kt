/*
 * Connects Google Mobile Ads custom-event loads to a MediationBridge. Each format entry point
 * funnels into loadAd, which finds the bridge from the cas_core token in the mediation extras. It
 * then rejects or replays the load based on the bridge's state, or else builds a native request
 * and starts it with the bridge as listener. The bridge answers the stored Google callback, and
 * BridgeUtils.applyLoadedResponse reads the outcome afterwards.
 */
package com.velvovik.adapters.google.core

import android.content.Context
import android.util.Log
import com.velvovik.internal.main.AdapterRegistry
import com.velvovik.internal.services.ServiceLocator
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdConfiguration
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import com.google.android.gms.ads.mediation.MediationBannerAd
import com.google.android.gms.ads.mediation.MediationBannerAdCallback
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationInterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.NativeAdMapper
import logging.AdLog
import org.json.JSONObject
import org.json.JSONStringer

/**
 * Google Mobile Ads mediation adapter that forwards every load to a [MediationBridge].
 */
class CASBridge : Adapter() {

    override fun getSDKVersionInfo(): VersionInfo {
        val version = "4.7.3".split('.')
        return if (version.size < 3) {
            VersionInfo(0, 0, 0)
        } else {
            VersionInfo(
                version[0].toInt(),
                version[1].toInt(),
                version[2].toInt()
            )
        }
    }

    override fun getVersionInfo(): VersionInfo {
        val version = "25.2.0.3".split('.')
        return if (version.size < 4) {
            VersionInfo(0, 0, 0)
        } else {
            VersionInfo(
                version[0].toInt(),
                version[1].toInt(),
                version[2].toInt() * 100 + version[3].toInt()
            )
        }
    }

    /**
     * Reports success immediately; the configurations are not read.
     */
    override fun initialize(
        context: Context,
        callback: InitializationCompleteCallback,
        configurations: List<MediationConfiguration>,
    ) {
        callback.onInitializationSucceeded()
    }

    /**
     * Every format delegates unchanged, so format only matters through the configuration type and
     * the bridge's adFormat.
     */
    override fun loadAppOpenAd(
        config: MediationAppOpenAdConfiguration,
        callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>,
    ) = loadAd(config, callback)

    override fun loadBannerAd(
        config: MediationBannerAdConfiguration,
        callback: MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>,
    ) = loadAd(config, callback)

    override fun loadInterstitialAd(
        config: MediationInterstitialAdConfiguration,
        callback: MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>,
    ) = loadAd(config, callback)

    override fun loadRewardedAd(
        config: MediationRewardedAdConfiguration,
        callback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>,
    ) = loadAd(config, callback)

    override fun loadNativeAdMapper(
        config: MediationNativeAdConfiguration,
        callback: MediationAdLoadCallback<NativeAdMapper, MediationNativeAdCallback>,
    ) = loadAd(config, callback)

    companion object {

        @JvmStatic
        fun loadAd(
            configuration: MediationAdConfiguration,
            callback: MediationAdLoadCallback<*, *>,
        ) {
            val token = configuration.mediationExtras.getParcelable<BridgeToken>("cas_core")
            // A token read back from a parcel has no bridge, so the registry is consulted by id; a
            // missing token or an unknown id fails the load.
            val bridge = if (token == null) null else token.bridge ?: BridgeUtils.bridges[token.bridgeId]
            if (bridge == null) {
                callback.onFailure(AdError(10, "Invalid load state", "com.velvovik"))
                return
            }

            val lock = bridge.lock
            lock.lock()
            // State checks run under the bridge lock, and each branch unlocks before calling back:
            // an already applied ad or a recorded load error fails this load at once, with the
            // stored error replayed as is.
            if (bridge.appliedAd != null) {
                lock.unlock()
                if (ServiceLocator.isDebugMode()) {
                    AdLog.log(bridge, "(D) Skip load with ad already applied in bridge", Log.DEBUG)
                }
                callback.onFailure(BridgeUtils.internalError)
                return
            }

            val loadError = bridge.loadError
            if (loadError != null) {
                lock.unlock()
                if (ServiceLocator.isDebugMode()) {
                    AdLog.log(bridge, "(D) Skip load with error", Log.DEBUG)
                }
                callback.onFailure(loadError)
                return
            }

            // The floor comes from the label server parameter and also accepts a decimal comma,
            // e.g. 1,5 parses as 1.5; a missing or unparsable value fails the load.
            val rawFloor = configuration.serverParameters.getString("label")
            val floor =
                rawFloor?.toDoubleOrNull() ?: rawFloor?.replace(',', '.')?.toDoubleOrNull()
            if (floor == null) {
                lock.unlock()
                if (ServiceLocator.isDebugMode()) {
                    AdLog.log(bridge, "(D) Skip load with invalid floor: $rawFloor", Log.DEBUG)
                }
                callback.onFailure(
                    AdError(10, "Invalid floor: $rawFloor", "com.velvovik")
                )
                return
            }

            // Floor and callback are stored before any result can arrive, because onAdLoaded
            // compares against this floor and answers this callback.
            bridge.floor = floor
            bridge.loadCallback = callback

            // Existing content means a load already started for this bridge: a stored ad is
            // replayed through onAdLoaded and checked against the new floor, and otherwise a later
            // result reaches the new callback.
            val loadedContent = bridge.content
            if (loadedContent != null) {
                val loadedAd = bridge.loadedAd
                lock.unlock()
                if (loadedAd != null) {
                    bridge.onAdLoaded(loadedContent, loadedAd)
                }
                return
            }

            // If the template cannot be created, the load fails through the callback just stored.
            val template = try {
                AdapterRegistry.createNativeRequest(bridge.adFormat, AdapterRegistry.currentCasId ?: "")
            } catch (ignored: Throwable) {
                lock.unlock()
                bridge.loadCallback?.onFailure(BridgeUtils.internalError)
                return
            }
            lock.unlock()

            bridge.content = template

            // In debug mode all server parameters are logged as one JSON object.
            if (ServiceLocator.isDebugMode()) {
                val serverParameters = configuration.serverParameters
                val stringer = JSONStringer()
                stringer.`object`()
                for (key in serverParameters.keySet()) {
                    stringer.key(key).value(serverParameters.get(key))
                }
                stringer.endObject()
                Log.v("", stringer.toString())
            }
            // A parameter JSON whose with_waterfall is not 1 marks the request bid only; a missing
            // key counts as 1, and a parse error is logged without stopping the load.
            try {
                val rawParams = configuration.serverParameters.getString("parameter")
                if (rawParams != null) {
                    val json = JSONObject(rawParams)
                    if (json.optInt("with_waterfall", 1) != 1) {
                        template.setParameter(java.lang.Boolean.TRUE, "cas_mediation_bid_only")
                    }
                }
            } catch (e: Throwable) {
                Log.e("", "Parse parameters failed", e)
            }

            bridge.settings?.let {
                template.setTemplate(it)
            }

            // For native loads the AdChoices placement and the video start-muted option are copied
            // onto the template.
            if (configuration is MediationNativeAdConfiguration) {
                val options = configuration.nativeAdOptions
                template.layoutType = options.adChoicesPlacement
                options.videoOptions?.run {
                    template.enabled = startMuted
                }
            }

            // Source 33 matches the id applyLoadedResponse gives this adapter class; the bridge
            // must be the load callback before initializeAdapter starts the load, so results reach
            // onLoadFailed and onAdLoaded.
            template.selectSource(33)
            template.setLoadCallback(bridge)

            template.initializeAdapter()
        }
    }
}
