/*
 * Rewarded full-screen ad that can fall back to loading an interstitial when a rewarded load
 * fails, and that decides at dismissal whether the user is rewarded. formatState steers which
 * format loadAd requests and how errors are reported. onAdShown, trackCompleted and onAdDismissed
 * share rewardEarned and are expected in that order: it is cleared on show, set on completion and
 * read on dismissal.
 */
package com.velvovik.internal.content.screen

import android.util.Log
import com.velvovik.internal.content.LabeledAdData
import com.velvovik.internal.content.LoadedAdContent
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.mediation.core.MediationAd
import com.velvovik.sdk.AdFormat
import com.velvovik.sdk.base.AdExecutor
import errors.AdError
import java.util.concurrent.atomic.AtomicBoolean
import logging.AdLog
import manager.AdManager

class RewardedScreenAd(unitId: String) :
    FullScreenAd(AdFormat.REWARDED, unitId) {

    var extraFillEnabled: Boolean? = null

    // State 7 requests an interstitial load in place of the rewarded ad
    var formatState = 2
    val rewardEarned = AtomicBoolean()

    /**
     * The chosen format's value is written back into formatState, so a 7 is replaced once the
     * interstitial load is issued and the fallback happens at most once per trigger.
     */
    override fun loadAd(format: AdFormat) {
        return super.loadAd(
            when (formatState) {
                1 -> AdFormat.REWARDED
                7 -> AdFormat.INTERSTITIAL
                else -> format
            }.also {
                formatState = it.value
            }
        )
    }

    override fun notifyError(error: AdError?) {
        // The content's format is swapped to INTERSTITIAL only for the duration of
        // completeLoadQueue and then restored to REWARDED.
        if (formatState == 1) {
            val content = content as ScreenAdContent
            content.format = AdFormat.INTERSTITIAL
            content.completeLoadQueue(this, error)
            content.format = AdFormat.REWARDED
        } else {
            content.completeLoadQueue(this, error)
        }
    }

    override fun getRetryDelay(): Int {
        return 0
    }

    override fun onLoadError(error: AdError) {
        // Falls back only from state 2, only for error codes other than 9, and only when extra
        // fill is on. extraFillEnabled is null until remote config sets it, and then the AdManager
        // default applies. A zero retry delay lets the fallback request start at once.
        if (
            formatState == 2
            && error.code != 9
            && (extraFillEnabled ?: AdManager.instance.defaultExtraFill)
        ) {
            AdLog.log(this, "Try load Interstitial Ad for Rewarded", Log.INFO)
            formatState = 7
            loadMode = 3
            requestLoad(3, null)
            return
        }

        super.onLoadError(error)
    }

    override fun onAdDismissed(ad: MediationAd) {
        val impression = impression
        if (impression != null) {
            // The reward goes to users who finished the ad or when formatState is 1. Otherwise it
            // is given only when the ad's source store has always_reward_user set to 1. Nothing is
            // granted without an impression.
            if (!rewardEarned.get() && formatState != 1) {
                val source = (ad.extras as? LabeledAdData)?.source
                if (source?.store?.getIntParameter(0, "always_reward_user") == 1) {
                    if (AdLog.isEnabled(this, Log.DEBUG)) {
                        AdLog.log(this, "${ad.sourceName}: Remote config allows rewarding the user", Log.DEBUG)
                    }
                    grantReward(impression, ad)
                }
            } else {
                grantReward(impression, ad)
            }
        }
        super.onAdDismissed(ad)
    }

    fun grantReward(impression: LoadedAdContent, ad: MediationAd) {
        // Returns early when markFlag(4) reports true, so the event post and onComplete call below
        // are skipped.
        if (impression.markFlag(4)) return

        if (AdLog.isEnabled(this, Log.VERBOSE)) {
            AdLog.log(this, "${ad.sourceName}: User Earned Reward", Log.VERBOSE)
        }

        // newEvent(5) may return null, and then no event is posted, but onComplete still runs.
        val handler = impression.mainAdapter.events.newEvent(5)
        if (handler != null) {
            handler.attach(impression, null)
            AdExecutor.post(handler)
        }

        try {
            // Exceptions from the shown ad's callback are logged and swallowed so the dismissal
            // flow continues.
            getShownAd()?.onComplete()
        } catch (e: Throwable) {
            AdLog.log(this, "On User earned reward " + Log.getStackTraceString(e), Log.ERROR)
        }
    }

    override fun onAdShown(ad: MediationAd) {
        rewardEarned.set(false)
    }

    override fun trackCompleted(ad: MediationAd) {
        rewardEarned.set(true)
    }

    override fun selectLoader(adapter: MainAdAdapter) {
        super.selectLoader(adapter)
        if (adapter.isInitialized()) {
            // Only a present remote flag overrides extraFillEnabled. A missing one leaves the
            // earlier value in place.
            adapter.config.findBooleanParameter("rewarded_extra_fill")?.also {
                extraFillEnabled = it
                AdLog.log(this, "Extra fill interstitial ad enabled = $it by remote configuration", Log.DEBUG)
            }
        }
    }
}
