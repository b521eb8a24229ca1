/*
 * Binds a mediation native ad to a NativeAdView and reports when it has been rendered. bindAd
 * detaches the previous ad, clears click listeners, puts the private container into the view,
 * fills each asset in its own try block and finally re-arms tracking. trackView then runs at most
 * once per bindAd, right away if the view is attached to a window or on a later call. Results go
 * through the ad's own listener, and template, when set, drives layout sizes and the divider rule.
 */
package com.velvovik.internal.content.nativead

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import app.adshelper.AdHelper
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import com.velvovik.internal.content.AdContentException
import com.velvovik.mediation.AdSource
import com.velvovik.mediation.MediationNativeAd as MediationAd
import com.velvovik.sdk.android.ViewIds
import com.velvovik.sdk.nativead.NativeAdView
import com.velvovik.sdk.nativead.StarRatingView
import logging.AdLog
import models.AdError2
import models.BannerSize

class NativeAdBinder(context: Context) : AdSource {

    private val container: FrameLayout = FrameLayout(context)
    var template: BannerSize? = null
    private var renderedAd: MediationAd? = null

    /**
     * True whenever no tracking is pending: cleared only at the end of bindAd and set again as
     * soon as trackView proceeds, so repeated calls after one bind do nothing.
     */
    private var detached = true
    override val logTag: String get() = "Native Ad View"

    fun trackView(adView: NativeAdView) {
        if (detached) return
        detached = true
        val ad = renderedAd
        if (ad == null) return
        val adListener = ad.listener
        if (adListener == null) {
            if (AdLog.isLoggable(this, Log.WARN)) {
                AdLog.log(
                    this,
                    "${ad.sourceName}: Track Native Ad View skipped with mediation ad listener lost",
                    Log.WARN
                )
            }
            return
        }
        if (ad.isExpired()) {
            adListener.onAdExpired(ad)
            return
        }
        try {
            ad.onRenderedInView(adView, container, adView, adListener)
        } catch (e: UnsupportedOperationException) {
            adListener.onAdFailed(ad, AdError2(0, "The ad may have already been destroyed"))
            return
        } catch (e: Throwable) {
            adListener.onAdFailed(
                ad,
                AdContentException(e.message ?: "The Native ad render failed", e)
            )
            return
        }

        // If rendering left the container without a parent, it goes into the view's first child
        // when that is a ViewGroup, otherwise into the ad view itself.
        val existContainer = container.parent as? ViewGroup
        if (existContainer == null) {
            val groupView = adView.getChildAt(0) as? ViewGroup
            if (groupView == null) {
                adView.addView(container)
            } else {
                groupView.addView(container)
            }
        } else if (existContainer !== adView) {
            // Clear the background of a parent that is not the ad view
            existContainer.setBackgroundColor(Color.TRANSPARENT)
        }
        adListener.onAdRendered(ad)
    }

    /**
     * WRAP_CONTENT in a dimension takes the template's pixel size, or stays WRAP_CONTENT with no
     * template; any other value, fixed sizes included, becomes MATCH_PARENT. Null params give
     * MATCH_PARENT both ways.
     */
    fun createLayoutParams(params: ViewGroup.LayoutParams?): FrameLayout.LayoutParams {
        return if (params != null) {
            FrameLayout.LayoutParams(
                if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    template?.widthPixels(container.context) ?: ViewGroup.LayoutParams.WRAP_CONTENT
                } else ViewGroup.LayoutParams.MATCH_PARENT,
                if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    template?.heightPixels(container.context) ?: ViewGroup.LayoutParams.WRAP_CONTENT
                } else ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    fun bindAd(adView: NativeAdView, ad: MediationAd, choicesPosition: Int) {
        val last = renderedAd
        // renderedAd is cleared before onDetachFromView, so an exception from the old ad is only
        // logged and the new ad is still stored.
        if (last != null) {
            try {
                if (renderedAd == last) {
                    renderedAd = null
                    last.onDetachFromView(adView, container, adView)
                }
            } catch (e: Throwable) {
                AdLog.log(this, "Detach from view error ${Log.getStackTraceString(e)}", Log.ERROR)
            }
        }
        renderedAd = ad
        // Listeners are removed from the view and from every clickable child, so none left from an
        // earlier binding stay active.
        if (adView.hasOnClickListeners()) {
            adView.setOnClickListener(null)
        }
        for (clickable in adView.clickableViews) {
            if (clickable.hasOnClickListeners()) {
                clickable.setOnClickListener(null)
            }
        }
        // The view is emptied only when the container is not already its direct child; the
        // container is then taken from any old parent and added back.
        if (container.parent !== adView) {
            adView.removeAllViewsInLayout()
            adView.requestLayout()

            TrackingHelper.removeFromParent(container)
            adView.addView(container)
        }

        // Each asset binds in its own try, so one failing asset is logged and the rest still bind.
        try {
            AdHelper.bindAdChoices(adView, container, choicesPosition, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Choices asset ${Log.getStackTraceString(e)}", Log.ERROR)
        }

        try {
            AdHelper.bindMediaView(adView, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Media asset ${Log.getStackTraceString(e)}", Log.ERROR)
        }

        try {
            AdHelper.bindNativeAdText(adView, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Text assets ${Log.getStackTraceString(e)}", Log.ERROR)
        }

        try {
            AdHelper.bindIconView(adView, ad)
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Icon assets ${Log.getStackTraceString(e)}", Log.ERROR)
        }

        try {
            val ratingView = adView.starRatingView
            val rating = ad.starRating
            if (ratingView != null) {
                // A missing rating or one under 3.0 hides the rating view; a StarRatingView
                // refreshes itself, while a RatingBar gets the value set directly.
                if (rating == null || rating < 3.0) {
                    ratingView.visibility = View.GONE
                } else {
                    ratingView.visibility = View.VISIBLE
                    if (ratingView is StarRatingView) {
                        ratingView.refresh()
                    } else if (ratingView is RatingBar) {
                        ratingView.rating = rating.toFloat()
                    }
                }
            }
        } catch (e: Throwable) {
            AdLog.log(this, "Populate Ad Star Rating assets ${Log.getStackTraceString(e)}", Log.ERROR)
        }

        val templateRef = template
        // Only templates with height under 50 toggle the divider, which shows only when the ad has
        // a non-empty body.
        if (templateRef != null && templateRef.height < 50) {
            val divider = adView.findViewById<View>(ViewIds.cas_native_body_divider)
            if (divider != null) {
                val body = ad.body
                divider.visibility = if (body.isNullOrEmpty()) {
                    View.GONE
                } else View.VISIBLE
            }
        }

        // Tracking is re-armed only after every asset step has run, so trackView never sees a
        // half-bound view.
        detached = false
        if (adView.isAttachedToWindow) {
            trackView(adView)
        }
    }
}
