/*
 * Counts down once with one-second ticks that do nothing. When it finishes, it runs the timeout
 * action unless an ad was already displayed or handled.
 */
package main

import android.os.CountDownTimer

import com.inmobi.media.AppOpenTimeoutAction

import org.landato.sword.MainActivity

class AdTimeoutTimer(
    val activity: MainActivity,
    val onTimeout: AppOpenTimeoutAction,
    millis: Long
) : CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // Cleared even when the timeout action is skipped.
        activity.waitingForAd = false
        if (activity.adDisplayed || activity.adHandled) return
        // Setting the flag first means the action runs at most once through this check.
        activity.adHandled = true
        onTimeout.invoke()
    }
}
