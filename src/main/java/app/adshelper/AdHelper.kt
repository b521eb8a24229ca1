package app.adshelper

import ads.AdError2
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.mediation.MediationNativeAd
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.sdk.nativead.StarRatingView
import adutils.mapMintegralError
import com.applovin.impl.a3_2
import com.applovin.sdk.AppLovinSdk
import adutils.mapPangleErrorCode
import com.velvovik.mediation.core.MediationAdRequest
import com.velvovik.internal.content.screen.FullScreenAd
import com.velvovik.internal.http.RetryInterceptor
import com.velvovik.sdk.base.AdExecutor
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.mediation.AdSource
import helpers.setUserAgent as applyUserAgent
import logging.AdLog
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

/** The SDK's HTTP client and network lookups. */
object AdHelper {

    /** One client for all SDK requests; a dropped connection is retried once. */
    @JvmStatic
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(RetryInterceptor())
            .build()
    }

    /** The app's publisher id at the exchanges, when the settings give one. */
    @JvmStatic
    var publisherId: String? = null

    @JvmStatic
    fun findNetworkById(id: Int): MediationConstants = MediationConstants.fromId(id)

    @JvmStatic
    fun setUserAgent(request: Request.Builder) {
        request.applyUserAgent()
    }

    /** Sends the request; the callback gets the answer on the client's thread. */
    @JvmStatic
    fun enqueueCallbackRequest(request: Request.Builder, callback: Callback, source: AdSource?) {
        val built = request.build()
        AdLog.log(source, "Http request " + built.url, 2)
        client.newCall(built).enqueue(callback)
    }

    /**
     * Fails the screen's shown ad with the error code when no impression came within durationMs;
     * the timer is the screen ads' active timer, which an impression cancels.
     */
    @JvmStatic
    fun startScreenAdTimeout(durationMs: Int, code: Int, screen: FullScreenAd) {
        FullScreenAd.activeTimer?.cancel()
        FullScreenAd.activeTimer = AdExecutor.schedule(durationMs, Runnable {
            FullScreenAd.activeTimer = null
            val ad = screen.currentAd2 ?: return@Runnable
            if (FullScreenAd.currentScreenAd === screen) {
                screen.notifyAdFailed(ad, AdError2(code, "No impression within $durationMs ms"))
            }
        })
    }

    /** The response's body text; null without a body. */
    @JvmStatic
    fun readResponseBody(response: Response): String? = response.body?.string()

    // Network adapters' error and event mappings (written for the adapters).

    /** A network's failure text as an SDK error (Mintegral's "no ads" text is no fill). */
    @JvmStatic
    fun toAdError(message: String?): AdError2 = message.mapMintegralError()

    /** The AppLovin SDK instance its full-screen ads are made with. */
    @JvmStatic
    fun helperGet(sdk: AppLovinSdk): AppLovinSdk = sdk

    /** Stores a value in the MAX ad's internal data (its view size, its display state). */
    @JvmStatic
    fun setInternalAdValue(ad: a3_2, key: String, value: Any?) = ad.a(key, value)

    /** Drops a MAX ad that CAS content replaced from the AppLovin SDK's winning ads. */
    @JvmStatic
    fun removeWinningAd(sdk: AppLovinSdk, ad: a3_2) = sdk.removeWinningAd(ad)

    /** A Pangle load result reached its request: logged with the ad's placement tag. */
    @JvmStatic
    fun onPangleAdLoaded(request: MediationAdRequest, ad: com.bytedance.sdk.openadsdk.api.PangleAd) {
        if (AdLog.isLoggable(request, 3)) AdLog.log(request, "Pangle ad loaded " + ad.getExtraInfo("tag_id"), 3)
    }

    /** A Pangle load error fails the request (when one is still waiting). */
    @JvmStatic
    fun reportErrorCode(request: MediationAdRequest?, code: Int, message: String?) {
        request?.fail(code.mapPangleErrorCode(message))
    }

    // Native ad assets into the SDK's native ad view (NativeAdBinder).

    /** The ad's choices view goes into the layout's choices slot, else into a corner of the container (0 top left, 1 top right, 2 bottom right, 3 bottom left). */
    @JvmStatic
    fun bindAdChoices(adView: NativeAdView, container: FrameLayout, position: Int, ad: MediationNativeAd) {
        val slot = adView.adChoicesView as? ViewGroup
        slot?.removeAllViews()
        val choices = if (ad.hasAdChoices) ad.createAdChoicesContentView(adView.context) else null
        if (choices == null) {
            slot?.visibility = View.GONE
            return
        }
        TrackingHelper.removeFromParent(choices)
        if (slot != null) {
            slot.visibility = View.VISIBLE
            slot.addView(choices)
        } else {
            val gravity = when (position) {
                1 -> Gravity.TOP or Gravity.END
                2 -> Gravity.BOTTOM or Gravity.END
                3 -> Gravity.BOTTOM or Gravity.START
                else -> Gravity.TOP or Gravity.START
            }
            container.addView(choices, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        }
    }

    /** The network's media view (or the media image) fills the layout's media slot; without media the slot hides. */
    @JvmStatic
    fun bindMediaView(adView: NativeAdView, ad: MediationNativeAd) {
        val slot = adView.mediaView as? ViewGroup ?: return
        slot.removeAllViews()
        val media = ad.createMediaContentView(adView.context)
            ?: ad.mediaImageUri?.let { uri -> ImageView(adView.context).apply { setImageURI(uri) } }
        if (media == null) {
            slot.visibility = View.GONE
            return
        }
        TrackingHelper.removeFromParent(media)
        slot.visibility = View.VISIBLE
        slot.addView(media, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Headline, body, call to action, advertiser, price and store texts; an empty asset hides its view. */
    @JvmStatic
    fun bindNativeAdText(adView: NativeAdView, ad: MediationNativeAd) {
        fun put(view: View?, text: String?) {
            if (view !is TextView) return
            view.text = text
            view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        put(adView.headlineView, ad.headline)
        put(adView.bodyView, ad.body)
        put(adView.callToActionView, ad.callToAction)
        put(adView.advertiserView, ad.advertiser)
        put(adView.priceView, ad.price)
        put(adView.storeView, ad.store)
        (adView.starRatingView as? StarRatingView)?.rating = ad.starRating ?: 0.0
    }

    /** The ad's icon drawable, else its icon address; without either the icon view hides. */
    @JvmStatic
    fun bindIconView(adView: NativeAdView, ad: MediationNativeAd) {
        val view = adView.iconView as? ImageView ?: return
        val icon = ad.icon
        val uri = ad.iconUri
        when {
            icon != null -> view.setImageDrawable(icon)
            uri != null -> view.setImageURI(uri)
            else -> {
                view.visibility = View.GONE
                return
            }
        }
        view.visibility = View.VISIBLE
    }

    /** A LevelPlay error: code 509 is no fill (code 3); others keep the message under code 0. */
    @JvmStatic
    fun mapAdError(error: com.unity3d.mediation.LevelPlayAdError): AdError2 =
        if (error.errorCode == 509) AdError2(3, error.errorMessage) else AdError2(0, error.errorMessage)

    /** LevelPlay's impression of a shown ad is reported to the ad's listener. */
    @JvmStatic
    fun onImpressionData(ad: com.velvovik.mediation.core.MediationAd, data: com.unity3d.mediation.impression.LevelPlayImpressionData,
                         auctionId: String?, coreAd: com.velvovik.mediation.core.MediationAd?) {
        ad.listener?.onAdImpression(ad)
    }

    /** LevelPlay changed the ad's info: an ad not taken from the core takes the new info. */
    @JvmStatic
    fun onAdInfoLoaded(ad: com.velvovik.mediation.core.MediationAd, info: com.unity3d.mediation.LevelPlayAdInfo,
                       coreAd: com.velvovik.mediation.core.MediationAd?) {
        if (coreAd == null) levelplay.setLevelPlayInfo(ad, info, info.getAdNetwork(), ad.sourceName)
    }
}
