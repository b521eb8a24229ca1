/*
 * Retries an OkHttp call once on the same chain when the first attempt fails in either of two
 * ways. One is an EOFException, thrown directly or as the immediate cause. The other is a
 * SocketException whose message contains "Connection reset". Anything else, and any failure of the
 * retry, is rethrown to the caller.
 */
package com.velvovik.internal.http;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import kotlin.text.StringsKt;



public final class RetryInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();

        try {
            return realChain.proceed(request);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (e instanceof EOFException || cause instanceof EOFException) {
                // Retry once after an unexpected end of stream
                return realChain.proceed(request);
            } else if (e instanceof SocketException) {
                // Retry once when the connection was reset
                String message = e.getMessage();
                // ignoreCase is false, so the match is case-sensitive; a null message never
                // retries.
                if (message != null && StringsKt.contains(message, "Connection reset", false)) {
                    return realChain.proceed(request);
                }
            }
            throw e;
        }
    }
}
