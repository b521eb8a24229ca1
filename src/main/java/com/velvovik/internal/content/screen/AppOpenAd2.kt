/*
 * Loads and shows app-open ads, and uses an ActivityBundle kept on the shared ScreenAdContent to
 * decide what happens when a load finishes. On success, the ad is shown at once if the bundle's
 * activity is resumed. On failure, the bundle's callback is invoked if the activity is idle. Both
 * outcomes clear openCallback afterwards, so each bundle is acted on by at most one load result.
 */
package com.velvovik.internal.content.screen

import adapi.AdError2
import android.util.Log
import com.velvovik.internal.main.AdapterSettings
import com.velvovik.internal.mediation.AdapterState
import com.velvovik.internal.mediation.MediationConstants
import com.velvovik.internal.mediation.MediationUnit
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import logging.AdLog

class AppOpenAd2(format: AdFormat, casId: String) : FullScreenAd(format, casId) {

    override fun onLoadError(error: AdError2) {
        super.onLoadError(error)

        val content = request as ScreenAdContent
        val requestBundle = content.openCallback
        if (requestBundle != null) {
            Log.e("max", "App Open Ad failed to load: " + error.message())
            val activity = requestBundle.activity
            // The callback fires only when the activity is not resumed and has neither a load nor
            // a show pending; setting adShowPending first stops a later failure from invoking it a
            // second time.
            if (!activity.resumed && !activity.adLoadPending && !activity.adShowPending) {
                activity.adShowPending = true
                requestBundle.callback.invoke()
            }
        }
        // This is cleared even when no bundle was set, so the next load outcome never reuses a
        // stale bundle.
        content.openCallback = null
    }

    override fun createDirectLoader(config: AdapterSettings): MediationUnit? {
        val content = request as ScreenAdContent
        // If an adapter is already configured at this format's index, direct loading is skipped
        // and null is returned.
        if (config.adapters[content.format.index] != null) return null
        val keyAdMob = config.path
        // The path must contain a slash: "abc" returns null, while "a/b" goes on and becomes the
        // unit id.
        if (keyAdMob == null || keyAdMob.indexOf('/') == -1) return null
        val adapter = MediationConstants.directAdapter
        if (adapter.getState(true) == AdapterState.NOT_INTEGRATED) {
            AdLog.log(
                this,
                "Ads configuration requires integration of ${adapter.name} adapter version ${adapter.version}. " +
                        "Please contact your account manager for support.",
                6
            )
            return null
        }

        val unit = MediationUnit(adapter, "Direct", 12)
        content.unitId = keyAdMob
        return unit
    }

    override fun onAdReady(ad: MediationAd) {
        super.onAdReady(ad)
        val content = request as ScreenAdContent
        val requestBundle = content.openCallback
        if (requestBundle != null) {
            Log.d("max", "App Open Ad loaded")
            val activity = requestBundle.activity
            // The ad is shown only if the activity is resumed; the second argument false makes the
            // show record "M" (manual) as its show mode.
            if (activity.resumed) {
                activity.adLoadPending = true
                requestBundle.adSession.screenAd.showAd(activity, false)
            }
        }
        content.openCallback = null
    }

}
