// Stand-in for media3's analytics collector, as the shrunk e_2 holds it (served only as AAR).
package androidx.media3.exoplayer.analytics

interface AnalyticsCollector {
    fun s(event: Any?)
    fun e(error: Exception) {}
}
