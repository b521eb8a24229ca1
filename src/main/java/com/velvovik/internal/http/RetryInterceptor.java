package com.velvovik.internal.http;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketException;

import nm.b0_2;
import nm.g0_2;
import nm.w_2;

import sl.r_2;

import sm.f_2;

/**
 * Resends a failed call once when the stream ended early or the connection was reset. A failure of
 * that second attempt propagates.
 */
public final class RetryInterceptor implements w_2 {

    @Override
    public final g0_2 intercept(w_2.a_2 chain) throws IOException {
        f_2 realChain = (f_2) chain;
        b0_2 request = realChain.e;

        try {
            return realChain.a(request);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            // An EOFException counts whether it is thrown directly or is the direct cause.
            if (e instanceof EOFException || cause instanceof EOFException) {
                // Retry once after an unexpected end of stream
                return realChain.a(request);
            } else if (e instanceof SocketException) {
                // Retry once when the connection was reset
                String message = e.getMessage();
                if (message != null && r_2.J(message, "Connection reset", false)) {
                    return realChain.a(request);
                }
            }
            // Every other failure is rethrown unchanged.
            throw e;
        }
    }
}
