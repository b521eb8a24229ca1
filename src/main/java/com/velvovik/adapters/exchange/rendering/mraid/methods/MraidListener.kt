/*
 * Serves two roles, chosen by the constructor used: MRAID content events, with a MraidController
 * as owner and a MraidHost as host, and app-open ad events, with a continuation as owner and a
 * MainActivity as host. Each callback casts owner and host to its own role's types, so calling a
 * callback of the other role throws ClassCastException. onClosed and onShowFailed share the same
 * teardown of the activity's flags.
 */
package com.velvovik.adapters.exchange.rendering.mraid.methods

import android.os.Handler
import android.os.Looper
import android.util.Log
import ads.AppOpenAdListener
import com.velvovik.adapters.exchange.ExchangeLog
import com.velvovik.adapters.exchange.rendering.mraid.methods.network.AdEventListener
import com.velvovik.adapters.exchange.rendering.utils.helpers.ContentHelper
import com.velvovik.internal.content.LoadedAdContent
import com.inmobi.media.NavControllerOrContinuation
import org.landato.sword.MainActivity

class MraidListener private constructor(
    val owner: Any,
    val host: Any,
) : AdEventListener, AppOpenAdListener {

    constructor(controller: MraidController, common: MraidHost) : this(controller as Any, common as Any)

    /**
     * Note the order: the callback becomes owner and the activity becomes host.
     */
    constructor(activity: MainActivity, callback: NavControllerOrContinuation) : this(callback as Any, activity as Any)

    override fun openContent(url: String, content: String) {
        val controller = owner as MraidController

        // Video content goes to the controller's player; anything else needs a non-null context
        // and is opened on the main thread.
        if (ContentHelper.isVideo(content)) {
            controller.player.playVideo(url)
        } else {
            val common = this.host as MraidHost
            val context = controller.context

            if (context == null) {
                ExchangeLog.logError("zw", "Context is null")
                return
            }
            // Posting to the main looper runs ContentOpener on the UI thread, whichever thread
            // this method was called on.
            val handler = Handler(Looper.getMainLooper())
            handler.post(ContentOpener(controller, url, context, common, 0))
        }
    }

    override fun onClicked() {
        Log.d("max", "App Open Ad clicked")
    }

    override fun onClosed() {
        Log.d("max", "App Open Ad closed")
        val activity = this.host as MainActivity
        activity.appOpenShowing = false
        // The adCompleted flag makes the continuation run at most once across onClosed and
        // onShowFailed; while the activity is paused, it is not invoked here.
        if (!activity.isPaused && !activity.adCompleted) {
            activity.adCompleted = true
            (this.owner as NavControllerOrContinuation).invoke()
        }
    }

    override fun onShown(ad: LoadedAdContent) {
        Log.d("max", "App Open Ad shown")
        (this.host as MainActivity).adDisplayed = true
    }

    override fun onShowFailed(error: String?) {
        Log.e("max", "App Open Ad show failed: " + error)
        val activity = this.host as MainActivity
        activity.appOpenShowing = false
        if (!activity.isPaused && !activity.adCompleted) {
            activity.adCompleted = true
            (this.owner as NavControllerOrContinuation).invoke()
        }
    }

	override fun onExpandFailed() {
		ExchangeLog.log(2, "zw", "Expand failed")
	}
}
