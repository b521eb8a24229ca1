// Stand-in for media3 UI's TrackNameProvider (served only as AAR) under the readable name
// app/ui/res's TrackLabelFormatter implements.
package app.ui.res

interface TrackLabelProvider {
    fun formatLabel(format: androidx.media3.common.a_2): String
}
