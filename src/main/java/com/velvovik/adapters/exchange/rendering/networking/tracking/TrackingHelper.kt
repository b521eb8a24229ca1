/*
 * Groups stateless helpers for bid parsing, view and window handling, debug logging, tracking
 * requests and version checks, alongside a DataStream implementation that holds no data. The
 * stream side is reached through a lazily created shared instance. Every read marks the buffer and
 * reports end of stream, so a consumer never receives samples from it. The view, window, tracking,
 * array and class helpers catch failures, logging most of them. parseBidResponse and
 * isVersionAtLeast let parsing exceptions reach the caller.
 */
package com.velvovik.adapters.exchange.rendering.networking.tracking

import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import buffer.InputBuffer
import com.velvovik.adapters.exchange.ExchangeLog
import com.velvovik.internal.StringUtils
import com.velvovik.internal.http.HttpCallback
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdSource
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.sdk.base.SharedResult
import format.FormatHolder
import helpers.IndentUtils
import logging.AdLog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import stream.DataStream
import viewtree.InsetsHelper
import viewtree.ViewWrapper

internal class TrackingHelper: DataStream {

    /**
     * Always ready, so callers never wait on this stream before reading.
     */
    override fun isReady(): Boolean {
        return true
    }

    override fun maybeThrowError() {
    }

    override fun readData(formatHolder: FormatHolder, buffer: InputBuffer, readFlags: Int): Int {
        // Always reports the end of the stream
        buffer.flags = 4
        return -4
    }

    /**
     * Skips nothing: returns 0 for any position.
     */
    override fun skipData(position: Long): Int {
        return 0
    }

    companion object {

        private var instance: TrackingHelper? = null

        @JvmStatic
        fun getInstance(): TrackingHelper? {
            if (instance == null) instance = TrackingHelper()
            return instance
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseBidResponse(auctionId: String, json: JSONObject): BidResponse? {
            val length = json.length()
            if (length == 0) return null
            val seatbid = json.optJSONArray("seatbid") ?: return null
            for (index in 0 until seatbid.length()) {
                val seat = seatbid.getJSONObject(index)
                // Seats without a "bid" array are skipped rather than ending the search.
                val bids = seat.optJSONArray("bid") ?: continue
                for (i in 0 until bids.length()) {
                    val bid = bids.getJSONObject(i)
                    if (bid.length() == 0) continue
                    if (bids.length() == 1 || bid.optString("impid") == auctionId) {
                        return BidResponse(
                            bid,
                            seat.optString("seat"),
                            json.optString("bidid"),
                            json.optString("cur", "USD"),
                            bid.optDouble("price", 0.0),
                            bid.optString("adm")
                        )
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun encodeLengthKey(string: String): String {
            if (string.isEmpty()) return ""
            return "" + string.length + string.last().lowercaseChar()
        }

        @JvmStatic
        fun removeFromParent(view: View) {
            try {
                (view.parent as? ViewGroup)?.removeView(view)
            } catch (e: Throwable) {
                IndentUtils.logFailure("Remove View from parent failed ", e, ServiceLocator, 6)
            }
        }

        @JvmStatic
        fun hideSystemBars(window: Window?) {
            try {
                // A null window fails here with a NullPointerException that the catch below logs.
                val controller = ViewWrapper(window!!.decorView).let { viewWrapper ->
                    when {
                        // The API 35 check must come first because those devices also satisfy the
                        // API 30 check.
                        Build.VERSION.SDK_INT >= 35 -> InsetsHelper.Api35(window, viewWrapper)
                        Build.VERSION.SDK_INT >= 30 -> InsetsHelper.Api30(window, viewWrapper)
                        else -> InsetsHelper.Base(window, viewWrapper)
                    }
                }

                controller.setImmersiveBehavior()
                // system bar types mask
                controller.hide(519)
            } catch (e: Throwable) {
                IndentUtils.logFailure("Hide System bars failed ", e, ServiceLocator, 6)
            }
        }

        @JvmStatic
        fun logLongMessage(caller: AdSource?, tag: String?, body: String) {
            // Produces output only in debug mode and never for an empty body.
            if (!ServiceLocator.isDebugMode() || body.isEmpty()) return
            val maxLineLength = 3000
            // Ceiling division sizes the list: a 7000-character body gives 2 full chunks plus 1
            // remainder, so 3 entries.
            val lines = body.length / maxLineLength + if (body.length % maxLineLength == 0) 0 else 1
            val result = ArrayList<String>(lines)
            var start = 0
            while(start in 0 until body.length) { // Safety check for start
                val end = start + maxLineLength
                result.add(body.subSequence(
                    start,
                    if (end < 0 || end > body.length) {
                        body.length
                    } else {
                        end
                    }
                ).toString())
                start = end
            }
            for (string in result) {
                // Each chunk is logged as its own entry with the same tag prefix.
                AdLog.log(caller, "(D) $tag: $string", 2)
            }
        }

        @JvmStatic
        fun runPendingEvents(config: SharedResult<*>) {
            // The pending chain is detached before anything runs, so events queued while it runs
            // form a new list that this call does not process.
            var event = config.pending
            config.pending = null
            while (event != null) {
                // The next node is read before running, so the walk continues along the original
                // chain even if the runnable changes the node.
                val next = event.next
                try {
                    event.runnable.run()
                } catch (e: Throwable) {
                    // A failing event is logged and the remaining events still run.
                    Log.e("CAS", "From event", e)
                }
                event = next
            }
        }

        @JvmStatic
        fun fireTrackingUrls(list: List<String?>?) {
            // A null list is logged and ignored; null or empty URLs inside a list are skipped one
            // by one.
            if (list == null) {
                ExchangeLog.log(2, "", "fireEventTrackingURLs(): Unable to execute event tracking requests. Provided list is null")
                return
            }
            for (url in list) {
                if (url.isNullOrEmpty()) continue
                try {
                    // Invokes run() directly for each URL in order; a failure is logged and the
                    // loop moves on to the next URL.
                    HttpCallback(url, null).run()
                } catch (e: Throwable) {
                    IndentUtils.logFailure("Tracking URL failed ", e, ServiceLocator, 6)
                }
            }
        }

        @JvmStatic
        fun isVersionAtLeast(version: String?, baseVersion: String?): Boolean {
            // Equal strings, or a null or empty value on either side, count as satisfied.
            if (version == baseVersion || version.isNullOrEmpty() || baseVersion.isNullOrEmpty()) return true
            val versionParts = version.split(".")
            val baseParts = baseVersion.split(".")
            // Walks the longer of the two part lists and treats missing parts as 0. So "2" against
            // "2.0" is true, and "1.2" against "1.10" is false because 2 < 10. A non-numeric part
            // makes toInt throw NumberFormatException out of this function.
            val minSize = maxOf(versionParts.size, baseParts.size)
            for (i in 0 until minSize) {
                val v1 = if (i < versionParts.size) versionParts[i].toInt() else 0
                val v2 = if (i < baseParts.size) baseParts[i].toInt() else 0
                if (v1 < v2) return false
                if (v1 > v2) return true
            }
            return true
        }

        @JvmStatic
        fun optStringArray(name: String, json: JSONObject): Array<String>? {
            // Returns null when the key is absent or holds anything other than a JSONArray.
            val array = json.opt(name) as? JSONArray ?: return null
            return try {
                // If getString fails for any element, the error is logged and the whole result is
                // null rather than a partial array.
                Array(array.length()) {
                    array.getString(it)
                }
            } catch (e: Throwable) {
                StringUtils.logError(e, StringUtils.append("Opt Array failed for name $name", ' '), ServiceLocator, 6)
                null
            }
        }

        @JvmStatic
        fun loadClassOrNull(name: String): Class<*>? {
            return try {
                // Any Throwable raised while loading yields null, not only a missing class.
                Class.forName(name)
            } catch (ignore: Throwable) {
                null
            }
        }
    }
}
