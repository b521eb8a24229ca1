/*
 * Caches the main looper's thread id, or -1 if that lookup throws.
 */
package threadlocal

import android.os.Looper

object MainThread {
    @JvmField
    val mainThreadId: Long = try {
        Looper.getMainLooper().thread.id
    } catch (_: Exception) {
        -1L
    }
}
