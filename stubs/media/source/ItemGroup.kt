// Stand-in for a media track group of a merged library (readable name).
package media.source

class ItemGroup : serial.BundleConvertible {
    companion object {
        @JvmField val CREATOR = serial.BundleConvertible.Factory { throw UnsupportedOperationException("stand-in") }
    }
}
