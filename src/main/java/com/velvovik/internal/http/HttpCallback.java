/*
 * Sends an HTTP request by handing the pending Request.Builder, this object as the OkHttp
 * Callback, and the adapter to AdHelper.enqueueCallbackRequest, then handles the result. run
 * consumes the pending builder. While retries remain, onFailure rebuilds the builder from the
 * failed call and schedules run again, through AdExecutor when connected or through
 * ServiceLocator.network.runWhenConnected when offline. The optional ExchangeBridge gets
 * onRequestFinished after any response, or once a failure ends retrying.
 */
package com.velvovik.internal.http;

import logging.AdLog;

import android.util.Log;

import app.adshelper.AdHelper;

import com.velvovik.adapters.exchange.bridge.ExchangeBridge;
import com.velvovik.internal.CommonUtils;
import com.velvovik.internal.bidding.HttpBidRequest;
import com.velvovik.internal.services.ServiceLocator;
import com.velvovik.mediation.AdSource;
import com.velvovik.mediation.api.BridgeListener;
import com.velvovik.sdk.base.AdExecutor;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCallback implements Runnable, Callback {

    /**
     * Builder for the next attempt. run takes it and nulls the field, and only a retrying
     * onFailure puts one back, so a run with nothing pending sends nothing.
     */
    public Request.Builder request;
    public final AdSource adapter;
    /**
     * Delay passed to AdExecutor.postDelayed for the next retry, where 0 turns retries off.
     * Starting from 2000 while connected, retries are posted after 2000, 8000, 32000 and 128000.
     * The delay then becomes 512000, which exceeds 150000, so the next failure ends the request.
     */
    public int retryDelay;

    public final BridgeListener bridge;

    /**
     * No retries and no bridge, so a failure is only logged.
     */
    public HttpCallback(Request.Builder request, AdSource adapter) {
        this.request = request;
        this.adapter = adapter;
        this.retryDelay = 0;
        this.bridge = null;
    }

    /**
     * Bid requests retry starting at 2000 and are logged against the bid request itself.
     */
    public HttpCallback(Request.Builder request, HttpBidRequest adapter) {
        this.request = request;
        this.adapter = adapter;
        this.retryDelay = 2000;
        this.bridge = null;
    }

    /**
     * Logs against ServiceLocator.INSTANCE and reports completion to the given bridge.
     */
    public HttpCallback(String iUrl, ExchangeBridge bridge) {
        Request.Builder request = new Request.Builder();
        request.url(iUrl);
        AdHelper.setUserAgent(request);
        this.request = request;
        this.adapter = ServiceLocator.INSTANCE;
        this.retryDelay = 2000;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        Request.Builder request = this.request;
        // Nulling the field before enqueueing makes a second run before the next failure return
        // without sending.
        if (request == null) return;
        this.request = null;

        AdHelper.enqueueCallbackRequest(request, this, adapter);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        String message = CommonUtils.newStringBuilder("Http response error from " + call.request().url(), ' ')
                .append(Log.getStackTraceString(e))
                .toString();
        AdLog.log(adapter, message, 2);

        // A delay outside 1..150000 means retries were off from the start (delay 0) or the delay
        // has grown past the cap. Only this path tells the bridge that a failed request is over.
        if (retryDelay < 1 || retryDelay > 150000) {
            BridgeListener bridge = this.bridge;
            if (bridge != null) {
                ((ExchangeBridge) bridge).onRequestFinished();
            }
            return;
        }

        // Retry to connect on error
        request = call.request().newBuilder();
        // The builder above comes from the request OkHttp actually sent, so the retry repeats it.
        // Only connected retries multiply the delay by 4, so waiting for a connection does not use
        // up retry steps.
        if (ServiceLocator.network.isConnected()) {
            AdExecutor.postDelayed(retryDelay, this);
            retryDelay = retryDelay * 4;
        } else {
            // Without a connection, retry once it is available again
            ServiceLocator.network.runWhenConnected(this);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String message = "Http response " + response.code() + " from "
                + call.request().url();
        AdLog.log(adapter, message, 2);

        // The body is never read; closing it releases the response's resources.
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            responseBody.close();
        }

        // The status code is not checked, so the bridge hears of completion for error codes too.
        BridgeListener bridge = this.bridge;
        if (bridge != null) {
            ((ExchangeBridge) bridge).onRequestFinished();
        }
    }

}
