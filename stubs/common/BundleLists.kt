// Stand-in for a Bundle list helper of a merged library (readable name): each Bundle read back by a factory.
package common

object BundleLists {
    @JvmStatic fun fromBundleList(factory: serial.BundleConvertible.Factory, bundles: List<android.os.Bundle>): List<serial.BundleConvertible> =
        bundles.map { factory.fromBundle(it) }
}
