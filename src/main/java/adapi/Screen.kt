package adapi

/** The show callbacks (ads.AdShowListener) under this package's name. */
typealias ShowCallback = ads.AdShowListener

/** A show callback that also wants to hear of the impression. */
interface ImpressionCallback {
    fun onAdImpression()
}

/** The full-screen formats listeners hear of. */
enum class ScreenType { Interstitial, Rewarded }

/** Hears that a full-screen ad loaded or failed to load. */
interface ScreenAdListener {
    fun onAdLoaded()
    fun onAdEvent()
}
