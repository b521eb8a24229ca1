// Stand-in for a media track group list of a merged library (readable name).
package media.source

class ItemGroupList(vararg groups: ItemGroup) : serial.BundleConvertible {
    companion object {
        const val KEY_GROUPS = "groups"
    }
}
