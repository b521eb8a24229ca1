// Stand-in for a shrunk media3 ExoPlayer internal class (media3 is served only as AAR).
package androidx.media3.exoplayer

class g_2 {
    @JvmField var B: Any? = null
}
