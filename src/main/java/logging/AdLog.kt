package logging

import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdSource

/**
 * The SDK log: one line per message under the "CAS.AI" tag, prefixed by the source's log tag.
 * Levels are android.util.Log priorities; messages below ServiceLocator.logLevel are dropped.
 */
object AdLog {

    const val TAG = "CAS.AI"

    @JvmStatic
    fun tagOf(source: Any?): String = when (source) {
        null -> "CAS"
        is AdSource -> source.logTag
        is String -> source
        else -> source.javaClass.simpleName
    }

    @JvmStatic
    fun isLoggable(source: Any?, level: Int): Boolean = level >= ServiceLocator.logLevel

    @JvmStatic
    fun isEnabled(source: Any?, level: Int): Boolean = isLoggable(source, level)

    @JvmStatic
    fun log(source: Any?, message: String, level: Int) {
        if (isLoggable(source, level)) Log.println(level, TAG, tagOf(source) + ": " + message)
    }
}

fun Any.isLoggable(level: Int): Boolean = AdLog.isLoggable(this, level)

fun Any.log(message: String, level: Int) = AdLog.log(this, message, level)
