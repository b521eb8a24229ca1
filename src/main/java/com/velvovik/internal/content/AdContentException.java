/*
 * Wraps a thrown cause in an ad error with code 0, and its string form adds the cause's full stack
 * trace after the message.
 */
package com.velvovik.internal.content;

import android.util.Log;

import ads.AdError2;

public final class AdContentException extends AdError2 {

    public final Throwable cause;

    public AdContentException(String message, Throwable cause) {
        super(0, message);
        this.cause = cause;
    }

    @Override
    public final String toString() {
        return getMessage() + "\nCause: " + Log.getStackTraceString(cause);
    }
}
