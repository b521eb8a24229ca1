package com.velvovik.internal.bidding

import app.adshelper.AdHelper
import com.velvovik.adapters.exchange.rendering.networking.tracking.TrackingHelper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/**
 * A bid request's task; kind 0 sends the bid request, once its signals are in: the body is POSTed
 * as JSON to the source's endpoint and the answer (or failure) goes back to the source.
 */
class ApplySignalTask(private val source: HttpBidRequest, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val body = try {
                    source.buildRequestBody()
                } catch (e: Throwable) {
                    source.onFetchError(e)
                    return
                }
                TrackingHelper.logLongMessage(source, "Request", body)
                val request = source.createRequest(source.endpoint)
                    .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
                AdHelper.client.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) = source.onFetchError(e)

                    override fun onResponse(call: Call, response: Response) = response.use { source.onResponse(it) }
                })
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
