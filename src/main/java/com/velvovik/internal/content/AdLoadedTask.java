/*
 * Hands a loaded mediation ad to its content loader when run on a handler. The loader is held
 * weakly, so the task does nothing once the loader is collected. The ad's price decides whether
 * another automatic load is queued or the retry counter is reset.
 */
package com.velvovik.internal.content;

import logging.AdLog;

import android.util.Log;

import com.velvovik.internal.threads.CancelableHandlerTask;
import com.velvovik.mediation.core.MediationAd;

import java.lang.ref.WeakReference;

public final class AdLoadedTask extends CancelableHandlerTask {

    public final WeakReference<AdContentLoader> contentRef;
    public final MediationAd ad;

    public AdLoadedTask(WeakReference<AdContentLoader> contentRef, MediationAd ad) {
        this.contentRef = contentRef;
        this.ad = ad;
    }

    @Override
    public final void run() {
        handler = null;
        AdContentLoader content = contentRef.get();
        if (content == null) return;
        content.loaded = false;
        MediationAd loadedAd = ad;
        // A negative cost per mille marks a back fill ad, which keeps the retry count and, with
        // auto reload on, queues a fresh load.
        if (loadedAd.getCostPerMille() < 0.0) {
            if (AdLog.isLoggable(content, 3)) {
                AdLog.log(content,
                        loadedAd.getSourceName() + ": Apply back fill ad", 3);
            }
            if (content.autoReload) {
                content.scheduleAutoLoad();
            }
        } else {
            content.retryCount = 0;
        }
        // A failure inside the ready callback is logged at level 6 instead of escaping the
        // handler.
        try {
            content.onAdReady(loadedAd);
        } catch (Throwable e) {
            AdLog.log(content,
                    "On Ad Loaded " + Log.getStackTraceString(e), 6);
        }
    }
}
