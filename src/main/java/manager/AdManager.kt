package manager

import ads.AdManager as Manager

/**
 * The SDK's global state the app sets: the current manager and the SDK settings. Other packages
 * of the SDK name it config.AdManager, adview.AdManager, na.AdManager, settings.AdManager and
 * targeting.AdManager.
 */
object AdManager {

    @JvmStatic
    val instance: AdManager
        get() = this

    /** The manager created last. */
    @JvmField
    var current: Manager? = null

    /** The manager whose CAS id banners without their own id use. */
    val defaultConfig: Manager?
        get() = current

    @JvmField
    val settings = AdSettings()

    /** 5: ads are off for this app session (nothing reloads on its own). */
    @JvmField
    var state = 0

    /** Rewarded placements fall back to an interstitial when no rewarded ad loads. */
    @JvmField
    var defaultExtraFill = true

    @JvmField
    val locationSource = LocationSource()

    /** The SDK settings the app can change. */
    class AdSettings {
        /** Seconds a banner stays before it reloads; below 1 it never does. */
        @JvmField
        var refreshSeconds = 30

        /** Hashed ids of devices that get test ads. */
        @JvmField
        val testDeviceIds = ArrayList<String>()
    }

    /** The user's location, when the app gives one. */
    class LocationSource {
        @JvmField
        var location: android.location.Location? = null
    }
}
