/*
 * Continues startup once the ad manager finishes initializing, whether it succeeded or not. It
 * logs the outcome, arms a seven-second timeout on the activity, and starts loading an ad. The
 * timeout action and the load callbacks are both built from the same adHandler, with arguments 1
 * and 2.
 */
package main

import android.util.Log

import ads.AdSession
import ads.InitListener
import ads.InitResult

import com.velvovik.adapters.exchange.rendering.mraid.methods.MraidListener as q_2
import com.velvovik.internal.content.screen.ScreenAdContent as h_2
import com.inmobi.media.NavControllerOrContinuation
import com.inmobi.media.AppOpenTimeoutAction
import com.inmobi.media.LoadDoneAction

import java.util.concurrent.TimeUnit

import org.landato.sword.MainActivity

class AdInitListener(
    val activity: MainActivity,
    val adHandler: LoadDoneAction
) : InitListener {
    override fun onInitialized(result: InitResult) {
        val data = MainActivity.metricsStarted
        // A null error means initialization succeeded; either way the flow below runs.
        val error = result.error as String?
        if (error == null) {
            Log.d("max", "Ad manager initialized")
        } else {
            Log.d("max", "Ad manager initialization failed: $error")
        }

        val handler = AppOpenTimeoutAction(adHandler, 1)
        // Set before the timer starts; the timer clears it when it finishes.
        activity.waitingForAd = true
        val delay = TimeUnit.SECONDS.toMillis(7)
        // After 7000 ms the timer runs handler unless the activity already shows an ad as
        // displayed or handled.
        AdTimeoutTimer(activity, handler, delay).start()

        val successCallback = NavControllerOrContinuation(adHandler, 2)
        val manager = MainActivity.adManager
        val adSession = AdSession(manager.config())
        val mraidListener = q_2(activity, successCallback)
        val content = adSession.content
        val listeners = content.request
        (listeners as h_2).shownAd = mraidListener
        // The shown-ad listener and the open callback both carry successCallback.
        listeners.openCallback = ActivityBundle(activity, successCallback, adSession)
        // Loading starts only after both listeners are attached.
        content.requestLoad(0, activity)
    }
}
