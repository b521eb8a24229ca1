// Stand-in for a shrunk AndroidX log helper (androidx.fragment.app.a_2) that only another kind of a
// merged app lambda (AudioFocusRunnable) calls: logs the message and value under the tag.
package androidx.fragment.app

object a_2 {
    @JvmStatic fun e(value: Int, message: String, tag: String) {
        android.util.Log.w(tag, message + value)
    }
}
