// Stand-in for a media track selection of a merged library (readable name).
package media.selection

class GroupSelection(group: media.source.ItemGroup, indices: List<Int>) : serial.BundleConvertible {
    companion object {
        const val KEY_GROUP = "group"
        const val KEY_INDICES = "indices"
    }
}
