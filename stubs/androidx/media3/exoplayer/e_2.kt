// Stand-in for a shrunk media3 ExoPlayer internal class (media3 is served only as AAR).
package androidx.media3.exoplayer

class e_2(@JvmField val r: androidx.media3.exoplayer.analytics.AnalyticsCollector) {
    class b_2(@JvmField val `this$0`: e_2)

    companion object {
        @JvmField var l0: Int = 0
    }
}
