package com.velvovik.internal

import util.IndentUtils

/** Small string helpers; the SDK also names them StringUtils. */
object CommonUtils {
    /** A builder holding the text followed by the separator. */
    @JvmStatic
    fun newStringBuilder(text: String, separator: Char): StringBuilder = StringBuilder(text).append(separator)

    @JvmStatic
    fun append(text: String, separator: Char): StringBuilder = newStringBuilder(text, separator)

    /** Logs the message followed by the error's stack trace. */
    @JvmStatic
    fun logError(error: Throwable, message: CharSequence, source: Any?, level: Int) =
        IndentUtils.logError(message.toString(), error, source, level)
}

typealias StringUtils = CommonUtils
