package util

import android.util.Log
import logging.AdLog

/** Logs a message followed by the stack trace of the error. */
object IndentUtils {
    @JvmStatic
    fun logError(message: String, error: Throwable, source: Any?, level: Int) {
        AdLog.log(source, message + Log.getStackTraceString(error), level)
    }
}
