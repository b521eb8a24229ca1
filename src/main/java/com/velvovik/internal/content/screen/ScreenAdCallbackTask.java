/*
 * Runs one of four deferred screen ad callbacks chosen by kind. Kind 0 tells the show listener a
 * prepared ad was shown. Kind 1 forwards an error to an SDK handler, and kind 2 passes a
 * listener's downloads to a tracker. Any other kind forwards two strings to an SDK utility.
 */
package com.velvovik.internal.content.screen;

import logging.AdLog;

import android.util.Log;

import ads.AdShowListener;

import com.velvovik.internal.content.LoadedAdContent;
import com.ironsource.ae_2;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.mbridge.msdk.config.component.common.util.c_2;

import downloads.DownloadTracker;

public final class ScreenAdCallbackTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public ScreenAdCallbackTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FullScreenAd fullScreenAd = (FullScreenAd) first;
                LoadedAdContent preparedAd = (LoadedAdContent) second;
                // The cast and the callback share the try, so content that is not screen content,
                // or a failing listener, is logged at level 6 and never reaches the caller.
                try {
                    ScreenAdContent content = (ScreenAdContent) fullScreenAd.getAdContent();
                    AdShowListener callback = fullScreenAd.getShownAd();
                    // No show listener means the event is dropped.
                    if (callback != null) {
                        callback.onAdShown(preparedAd);
                    }
                } catch (Throwable e) {
                    AdLog.log(fullScreenAd,
                            "On Ad Shown " + Log.getStackTraceString(e), 6);
                }
                break;
            case 1:
                ae_2.b((ae_2) first, (IronSourceError) second);
                break;
            case 2:
                DownloadTracker.Listener listener = (DownloadTracker.Listener) first;
                ((DownloadTracker) second).notifyDownloads(listener.source.downloads);
                break;
            default:
                c_2.c((String) first, (String) second);
        }
    }
}
