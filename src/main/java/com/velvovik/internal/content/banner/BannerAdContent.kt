/*
 * Loads one mediated banner at a time into an AdContainer and keeps it refreshed. When an ad is
 * ready, onAdReady builds its view, swaps it into the container and records the impression. It
 * starts BannerAutoRefresh only if the container is really visible. Render and load failures clear
 * the ad and then call tryReload or requestLoad. In edit mode the container gets only a
 * placeholder sized to bannerSize.
 */
package com.velvovik.internal.content.banner

import adview.AdContainer
import manager.AdManager
import ads.AdError2
import ads.BannerSize
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvovik.adapters.exchange.rendering.networking.tracking.Advertising
import com.velvovik.internal.content.AbstractAdContent
import com.velvovik.internal.content.AdContentException
import com.velvovik.internal.content.LoadedAdContent
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.internal.services.AdEvent
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.ImpressionAwareAd
import com.velvovik.mediation.core.DirectAd
import com.velvovik.mediation.core.MediationAd
import com.velvovik.mediation.core.MediationViewAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import logging.AdLog

/**
 * init dereferences the container with !!, so constructing with null throws.
 */
class BannerAdContent(context: Context, val container: AdContainer?) :
    AbstractAdContent(context, BannerAdConfig(AdFormat.BANNER, "")) {

    /**
     * destroyAd stops it and onAdReady starts it. Its elapsedSeconds counter resets when a new ad
     * renders, or when a load error arrives while an ad is still bound.
     */
    val viewRenderer = BannerAutoRefresh(this)

    /**
     * Copied from the adapter's banner settings in selectLoader; it stays -1 until then. Any value
     * above -1 is also written to maxHeight.
     */
    var currentHeight = -1

    /** Set while the banner view is paused or destroyed: nothing refreshes then. */
    @Volatile
    var paused = false

    @Volatile
    var destroyed = false

    @Volatile
    var maxHeight = -1

    val bannerSize: BannerSize
        get() = (adContent as BannerAdConfig).adSize

    init {
        val config = adContent as BannerAdConfig
        // In layout preview only a colored label is shown. An adaptive size is first replaced by
        // BANNER so that the label has fixed dimensions, for example 50 dp at density 3 giving 150
        // pixels.
        if (container!!.isInEditMode) {
            val view = TextView(context)
            view.setBackgroundColor(Color.rgb(0, 196, 147))
            view.setTextColor(Color.BLACK)
            view.text = "CAS Banner View"
            view.gravity = Gravity.CENTER
            if (bannerSize.isAdaptive()) config.setTemplate(BannerSize.BANNER)
            val size = bannerSize
            val displayMetrics = context.resources.displayMetrics
            val density = displayMetrics.density
            val height = (size.height * density + 0.5f).toInt()
            val point = Point((size.width * density + 0.5f).toInt(), height)
            container.addView(view, point.x, point.y)
        }
    }

    override fun showAd(ad: MediationAd) {
        // do nothing. Now Banner Ads do not notify about show
    }

    override fun onImpressionRecorded(impression: LoadedAdContent) {
        // do nothing. Skip show event for Banner Ads
    }

    /**
     * Does nothing while a load is running or an ad is loaded. A bound DirectAd is not reloaded in
     * place: clearAdDeferred clears it and reruns loadAd, and this call returns. The format
     * argument is ignored in favor of the config's format.
     */
    override fun loadAd(format: AdFormat) {
        if (loading || loaded) {
            AdLog.log(this, "Loading Ad in progress, please wait for the load response", 3)
            return
        }

        currentAd2?.let { current ->
            if (current is ImpressionAwareAd) {
                try {
                    current as ImpressionAwareAd
                } catch (e: Throwable) {
                    if (AdLog.isLoggable(this, 5))
                        AdLog.log(this, "${current.sourceName}: Impression complete ${Log.getStackTraceString(e)}", 5)
                }
            } else if (current is DirectAd) {
                if (AdLog.isLoggable(this, 3)) AdLog.log(this, "${current.sourceName}: Single Ad destroy before load new ad", 3)
                AdExecutor.runOnMain { clearAdDeferred(this@BannerAdContent) }
                return
            }
        }
        val config = adContent as BannerAdConfig
        if (config.casId.isEmpty()) {
            // An empty casId is filled from AdManager's default config. adUnitId must be a String,
            // or the cast throws.
            AdManager.defaultConfig?.let { config.casId = it.adUnitId as String }
        }
        super.loadAd(config.format)
    }

    final override fun onRenderFailed(ad: MediationAd, error: AdError2) {
        if (AdLog.isLoggable(this, 5)) AdLog.log(this, "${ad.sourceName}: Failed: $error", 5)
        super.clearAd(false)
        tryReload()
    }

    /**
     * A reload needs auto reload on, no load in progress, nothing loaded or bound, and a unit id
     * on the config or from AdManager's default config.
     */
    fun tryReload() {
        if (autoReload && !loading && !loaded && currentAd2 == null &&
            ((adContent as BannerAdConfig).casId.isNotEmpty() || AdManager.defaultConfig != null)) {
            requestLoad(1, null)
        }
    }

    /**
     * Clears with withImpression true are ignored, so the clearAd(true) in onAdExpired leaves the
     * banner on screen.
     */
    override fun clearAd(withImpression: Boolean) {
        if (withImpression) return
        super.clearAd(false)
    }

    /**
     * Stops the refresh and empties the container before the base destroy. A failure to remove
     * views is logged and does not block ad.destroy().
     */
    override fun destroyAd(ad: MediationAd) {
        val banner = container
        viewRenderer.stop()
        try {
            banner?.removeAllViews()
        } catch (e: Throwable) {
            AdLog.log(this, "Remove all child views ${Log.getStackTraceString(e)}", 6)
        }
        super.destroyAd(ad)
    }

    final override val logTag: String get() {
        return super.logTag + bannerSize
    }

    /**
     * Error code 1 clears the bound ad. If an ad is still bound after that, the refresh counter
     * restarts from 0.
     */
    override fun onLoadError(error: AdError2) {
        if (error.code == 1) clearAd(false)
        if (currentAd2 == null) return
        viewRenderer.elapsedSeconds = 0
    }

    /**
     * In edit mode no load happens; the placeholder is only resized to bannerSize. Otherwise the
     * base receives null instead of the context.
     */
    override fun requestLoad(inMs: Int, context: Context?) {
        val banner = container
        if (banner != null && banner.isInEditMode) {
            val child = banner.getChildAt(0)
            if (child != null) {
                val size = bannerSize
                val params = child.layoutParams
                params.width = size.widthPixels(banner.context)
                params.height = size.heightPixels(banner.context)
                child.layoutParams = params
            }
        } else {
            super.requestLoad(inMs, null)
        }
    }

    override fun selectLoader(adapter: MainAdAdapter) {
        super.selectLoader(adapter)

        if (adapter.isInitialized()) {
            currentHeight = adapter.state.settings.bannerSettings.height
            if (currentHeight > -1) maxHeight = currentHeight
        }
    }

    /**
     * With no container, the ad is destroyed and cleared at once.
     */
    override fun onAdReady(ad: MediationAd) {
        val banner = container
        if (banner == null) {
            // No container to render the ad in
            try {
                ad.destroy()
            } catch (e: Throwable) {
                AdLog.log(this, "On Destroy ad ${Log.getStackTraceString(e)}", 6)
            }

            super.clearAd(false)
            return
        }

        viewRenderer.elapsedSeconds = 0

        // Any failure while building or attaching the view goes to the catch below. That includes
        // an ad that is not a MediationViewAd or a null result from createView.
        try {
            ad as MediationViewAd
            ad.listener = this

            val view = ad.createView(adContent as BannerAdConfig, this)!!
            Advertising.registerView(view)

            try {
                banner.removeAllViews()
            } catch (e: Throwable) {
                AdLog.log(this, "Remove all child ${Log.getStackTraceString(e)}", 6)
            }

            banner.addView(view)
            if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE

            // The impression is recorded once the view is attached, whether or not it is visible.
            impression?.markFlag(32)
            impression?.onShown(ad, this)

            // Refresh starts only if the container is attached, visible and in a visible window,
            // and its parent is shown whenever that parent is a ViewGroup.
            if (banner.parent != null && banner.visibility == View.VISIBLE && banner.windowVisibility == View.VISIBLE) {
                val parent = banner.parent as? ViewGroup
                if (parent == null || parent.isShown) {
                    viewRenderer.start(this)
                    tryReload()
                }
            }

            if (ServiceLocator.isDebugMode() && AdLog.isLoggable(this, 2)) {
                val viewTree = StringBuilder(256).append('\n')
                dumpViewTree(viewTree, banner, "", true, 1)
                AdLog.log(this, viewTree.toString(), 2)
            }
        } catch (e: Throwable) {
            AdLog.log(this, "Render banner ad failed ${Log.getStackTraceString(e)}", 5)

            // A render failure with a record queues an AdEvent that wraps the exception. The ad is
            // then cleared and a new load is requested.
            impression?.let { impression ->
                AdExecutor.enqueue(
                    AdEvent(
                        16,
                        (adContent as BannerAdConfig).casId,
                        AdContentException("Render banner ad failed", e),
                        (adContent as BannerAdConfig).format,
                        impression.source.id,
                        impression.extrasId
                    ))
            }

            super.clearAd(false)
            requestLoad(3, null)
        }
    }

    companion object {

        @JvmStatic
        fun clearAdDeferred(ad: BannerAdContent) {
            ad.clearAd(false)
            AdExecutor.runAsync { ad.loadAd(ad.getFormat()) }
        }

        @JvmStatic
        fun dumpViewTree(builder: StringBuilder, view: View, prefix: String, last: Boolean, level: Int) {
            if (level > 4) return
            val connector = if (last) "└── " else "├── "
            val params = view.layoutParams

            val width = params?.width ?: -1
            val height = params?.height ?: -1

            val viewTag = view.tag?.let { " tag=$it" } ?: ""
            // Falls back to the raw id number when no resource entry name resolves.
            val id = if (view.id == View.NO_ID) "" else try {
                " id=" + view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                " id=" + view.id
            }
            builder.append(prefix)
                .append(connector)
                .append(
                    "${view.javaClass.simpleName} (w=$width, h=$height)$id$viewTag\n"
                )
            if (view is ViewGroup && level < 4) {
                // The vertical bar continues in a child's prefix only when this view is not the
                // last sibling.
                val childPrefix = prefix + if (last) "    " else "│   "
                for (i in 0 until view.childCount) {
                    dumpViewTree(
                        builder, view.getChildAt(i), childPrefix,
                        i == view.childCount - 1, level + 1
                    )
                }
            }
        }
    }
}
