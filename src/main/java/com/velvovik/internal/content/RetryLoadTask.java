/*
 * Retries an ad load for a weakly held content loader once the handler runs it. It does nothing if
 * the loader is gone, if auto reload was turned off meanwhile, or if the service locator postpones
 * the task.
 */
package com.velvovik.internal.content;

import logging.AdLog;

import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.internal.threads.CancelableHandlerTask;

import java.lang.ref.WeakReference;

public final class RetryLoadTask extends CancelableHandlerTask {

    public final WeakReference<AdContentLoader> contentRef;

    public RetryLoadTask(WeakReference<AdContentLoader> contentRef) {
        this.contentRef = contentRef;
    }

    @Override
    public final void run() {
        handler = null;
        AdContentLoader content = contentRef.get();
        if (content == null) return;

        // The postpone check runs first, so a postponed retry neither logs nor loads. A load that
        // goes ahead is marked with load mode 1 and reuses the content's current format.
        if (!ServiceLocator.postponeIfNeeded(this) && content.autoReload) {
            AdLog.log(content,
                    "Automatic request retry #" + content.retryCount, 3);
            content.loadMode = 1;
            content.loadAd(content.getAdContent().getFormat());
        }
    }
}
