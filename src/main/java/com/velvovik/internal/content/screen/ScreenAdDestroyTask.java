/*
 * Reports a failure when the activity behind a full screen ad is destroyed without a normal
 * dismiss. The ad is held weakly, and the task acts only if that ad is still the current screen ad
 * and still has a current mediation ad.
 */
package com.velvovik.internal.content.screen;

import ads.AdError2;

import com.velvovik.internal.content.AbstractAdContent;
import com.velvovik.mediation.core.MediationAd;

import java.lang.ref.WeakReference;

public final class ScreenAdDestroyTask implements Runnable {

    public final WeakReference<FullScreenAd> adRef;
    public final int reason;

    public ScreenAdDestroyTask(WeakReference<FullScreenAd> adRef, int reason) {
        this.adRef = adRef;
        this.reason = reason;
    }

    @Override
    public final void run() {
        AbstractAdContent ad = adRef.get();
        // A stale task for an ad that is no longer on screen does nothing.
        if (ad == null || ad != FullScreenAd.currentScreenAd) return;
        MediationAd currentAd = ad.getCurrentAd2();
        if (currentAd == null) return;
        AdError2 error;
        // Reason 1 maps to error code 13 and reasons 2 and 3 to code 0. Any other reason reports
        // nothing.
        switch (reason) {
            case 2:
                error = new AdError2(0, "Ad Activity was destroyed, but the dismiss callback was not triggered");
                break;
            case 1:
                error = new AdError2(13,
                        "Ad Activity destroyed due to launcher activity restart");
                break;
            case 3:
                error = new AdError2(0,
                        "An unhandled error occurred, please check the logs for details");
                break;
            default:
                return;
        }
        ad.notifyAdFailed(currentAd, error);
    }
}
