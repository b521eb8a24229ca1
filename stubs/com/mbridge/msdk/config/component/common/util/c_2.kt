// Stands for a shrunk Mintegral SDK internal (log helper) that only a merged-lambda branch calls:
// the declaration with its called member.
package com.mbridge.msdk.config.component.common.util

object c_2 {
    /** Logs the message under the tag. */
    @JvmStatic
    fun c(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
