/*
 * Loads a network native ad and copies its text, image URIs, icon, aspect ratio and creative type
 * into the inherited mediation native fields. Loading starts in the constructor with all media
 * cached and a preloaded icon view. The request is notified once, and an ad already invalidated at
 * load time is reported as AD_EXPIRED. A single MediaView is shared between createMediaContentView
 * and onRenderedInView. Rendering registers the view for interaction, and detaching unregisters
 * it.
 */
package com.velvovik.adapters.facebook

import ads.AdError2
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.velvovik.mediation.MediationNativeAd as BaseNativeAd
import com.velvovik.mediation.api.AdListener2
import com.velvovik.mediation.core.ExtendedAd
import com.velvovik.mediation.core.NativeAdRequest
import com.velvovik.sdk.nativead.NativeAdAssets
import com.velvovik.sdk.nativead.NativeAssets
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener

internal class FacebookNativeAd(request: NativeAdRequest) : BaseNativeAd(),
    NativeAdListener, ExtendedAd {

    private val nativeAd = NativeAd(request.context, request.unitId)
    private var loadCallback: NativeAdRequest? = request
    /**
     * Created lazily by whichever of createMediaContentView or onRenderedInView runs first, then
     * reused so both return and register the same instance.
     */
    private var mediaView: MediaView? = null

    init {
        nativeAd.applyMetaWatermark(request)
        nativeAd.loadAd(
            nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .withBid(request.bidResponse)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withPreloadedIconView(-1, -1)
                .build()
        )
    }

    override fun isExpired(): Boolean {
        // The ad counts as expired either by the base rule or once the SDK invalidates it.
        return super.isExpired() || nativeAd.isAdInvalidated
    }

    override fun onDetachFromView(view: ViewGroup, container: ViewGroup, assets: NativeAssets) {
        super.onDetachFromView(view, container, assets)
        nativeAd.unregisterView()
    }

    override fun onRenderedInView(
        view: ViewGroup, container: ViewGroup, assets: NativeAssets, listener: AdListener2
    ) {
        // The cast throws ClassCastException if the assets are of another NativeAssets type.
        val nativeAssets = assets as NativeAdAssets
        val clickable = nativeAssets.clickableViews
        // With no clickable views nothing is registered, so this render gets no interaction
        // handling.
        if (clickable.isEmpty()) return

        val context = view.context
        val mediaView = mediaView ?: MediaView(context).also {
            mediaView = it
        }
        // The media view is appended to the caller's own clickable list, so the list passed in is
        // modified.
        clickable.add(mediaView)
        nativeAd.registerViewForInteraction(
            view,
            mediaView,
            nativeAssets.iconView,
            clickable
        )
    }

    override fun createMediaContentView(context: Context): View {
        return mediaView ?: MediaView(context).also {
            mediaView = it
        }
    }

    override fun createAdChoicesContentView(context: Context): View {
        // Builds the options icon at 15 dp as a single icon for the AdChoices slot.
        return AdOptionsView(context, nativeAd, null).also {
            it.setIconSizeDp(15)
            it.setSingleIcon(true)
        }
    }

    override fun onAdLoaded(ad: Ad?) {
        // Takes and clears the callback first, so a repeated load event returns here and an
        // expired ad still uses up the one notification.
        val callback = loadCallback ?: return
        loadCallback = null

        val loaded = nativeAd
        if (loaded.isAdInvalidated) {
            callback.onLoadFailed(AdError2.AD_EXPIRED)
            return
        }

        headline = loaded.adHeadline
        advertiser = loaded.advertiserName
        body = loaded.adUntrimmedBodyText
        callToAction = loaded.adCallToAction
        // Cover and icon URLs are parsed only when present; otherwise the URIs stay null.
        mediaImageUri = loaded.adCoverImage?.url?.let { Uri.parse(it) }
        icon = loaded.preloadedIconViewDrawable
        iconUri = loaded.adIcon?.url?.let { Uri.parse(it) }

        mediaContentAspectRatio = loaded.aspectRatio
        // Flags video content only when the creative type is VIDEO.
        hasVideoContent = loaded.adCreativeType == NativeAd.AdCreativeType.VIDEO

        callback.onNativeLoaded(this)
    }

    override fun onMediaDownloaded(ad: Ad?) {
    }

    override fun onAdClicked(ad: Ad?) {
        listener?.onAdClicked(this)
    }

    override fun onLoggingImpression(ad: Ad?) {
        listener?.onAdImpression(this)
    }

    override fun onError(ad: Ad?, error: AdError) {
        // Failure is reported only while the load callback is still pending.
        loadCallback?.onLoadFailed(error.toMediationError())
        loadCallback = null
    }
}
