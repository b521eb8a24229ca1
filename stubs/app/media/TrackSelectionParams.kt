// Stand-in for media3's TrackSelectionParameters (served only as AAR) under the readable name the
// media UI files use: the disabled track types, rebuilt through a builder that can clear overrides of
// a type and enable a type. Overrides are not modelled.
package app.media

class TrackSelectionParams(@JvmField val disabledTrackTypes: Set<Int> = emptySet()) {
    fun buildUpon() = Builder(disabledTrackTypes.toMutableSet())

    class Builder(private val disabled: MutableSet<Int>) {
        fun clearOverridesOfType(trackType: Int) = this
        fun enableTrackType(trackType: Int) = apply { disabled -= trackType }
        fun build() = TrackSelectionParams(disabled.toSet())
    }
}
