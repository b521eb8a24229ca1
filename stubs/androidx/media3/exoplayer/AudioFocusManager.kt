// Stand-in for media3 ExoPlayer's AudioFocusManager (served only from Google's repository) that only
// another kind of a merged app lambda (AudioFocusRunnable) calls: a declaration with the called members.
package androidx.media3.exoplayer

open class AudioFocusManager {
    /** Abandons audio focus. */
    open fun a() {}
    /** Passes a player command (play, wait, do not play) on. */
    open fun b(command: Int) {}
    /** Sets the focus state. */
    open fun c(state: Int) {}

    /** The focus-change listener; the manager it belongs to. */
    class AudioFocusListener(@JvmField val `this$0`: AudioFocusManager)
}
