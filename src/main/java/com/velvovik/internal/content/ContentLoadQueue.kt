/*
 * Admits one ad content load at a time: enqueue() either makes the content the current load and
 * starts its adapter, or parks it in pendingQueue. All checks and changes to currentLoader,
 * pendingQueue and loadersInFlight happen under lock. Adapter initialisation and event reporting
 * run after the lock is released. A successful start is reported as a load event tagged with the
 * format and load mode.
 */
package com.velvovik.internal.content

import com.velvovik.internal.content.screen.RewardedScreenAd
import com.velvovik.internal.main.MainAdAdapter
import com.velvovik.sdk.AdFormat
import logging.AdLog

/** FIFO queue that ensures only a single ad content request is active at a time. */
class ContentLoadQueue {

    val lock = Any()
    var pendingQueue = ArrayDeque<AdContentRequest>()
    /**
     * Only loaders of native content are added here, both when they start and when they are
     * queued.
     */
    var loadersInFlight = ArrayList<AdContentLoader>()
    var currentLoader: AdContentRequest? = null

    fun enqueue(loader: AdContentLoader, adapter: MainAdAdapter) {
        val content = loader.adContent
        val isNativeAd = content.format == AdFormat.NATIVE
        content.setLoadCallback(loader)

        // Only one loading can be performed at a time.
        val shouldLoad = synchronized(lock) {
            val curLoader = currentLoader
            if (curLoader == null) {
                currentLoader = content
                if (isNativeAd) {
                    loadersInFlight.add(loader)
                }
                true
            } else if (curLoader !== content) {
                if (!pendingQueue.contains(content)) {
                    pendingQueue.addLast(content)
                    if (isNativeAd) {
                        loadersInFlight.add(loader)
                    }
                }
                false
            } else {
                true
            }
        }

        if (!shouldLoad) {
            AdLog.log(
                content,
                "Another ad is already in the process of loading. The next loading will continue after the current one is completed.",
                3
            )
            return
        }

        try {
            content.setLoadCallback(loader)
            content.initializeAdapter()
        } catch (e: Throwable) {
            loader.onLoadFailed(content, AdContentException("Load ad content", e))
            return
        }

        // Rewarded screen loaders report REWARDED regardless of the content's own format.
        val format = if (loader is RewardedScreenAd) {
            AdFormat.REWARDED
        } else {
            content.format
        }

        val event = adapter.state.events.newEvent(0)
        if (event != null) {
            event.setFormat(format)
            // Load modes 0 to 3 become the letters M, A, R and I; any other mode leaves load_mode
            // out of the event.
            val mode = when (loader.loadMode) {
                0 -> "M"
                1 -> "A"
                2 -> "R"
                3 -> "I"
                else -> null
            }
            if (mode != null) {
                event.json.name("load_mode")
                event.json.value(mode)
            }
            event.run()
        }
    }
}
