/*
 * Writes exchange messages to Android's log under the single tag CAS.AI-X, prefixing each with a
 * caller label and filtering by ServiceLocator.logLevel; it also holds a list of video MIME types.
 */
package com.velvovik.adapters.exchange;

import android.util.Log;

import com.velvovik.internal.services.ServiceLocator;

public abstract class ExchangeLog {

    public static final String[] VIDEO_MIME_TYPES = new String[] {
            "video/mp4",
            "video/3gpp",
            "video/webm",
            "video/mkv"
    };

    public static void logError(String common, String message) {
        log(android.util.Log.ERROR, common, message);
    }

    public static void log(int type, String tag, String message) {
        // A null label or message drops the call silently.
        if (tag == null || message == null) return;
        // Verbose output is allowed only for low log levels; otherwise errors only.
        if (type >= (ServiceLocator.logLevel < 4 ? Log.VERBOSE : Log.ERROR)) {
            // With logLevel 3 the threshold is VERBOSE (2), so every level prints; with logLevel 4
            // only ERROR (6) and above print.
            android.util.Log.println(type, "CAS.AI-X", tag + " " + message);
        }
    }

    public static void logException(String common, String message, Throwable throwable) {
        // Exceptions skip both the null check and the level filter.
        android.util.Log.e("CAS.AI-X", common + " " + message, throwable);
    }
}
