// Stand-in for a Bundle-convertible value of a merged media library (readable name).
package serial

interface BundleConvertible {
    fun interface Factory {
        fun fromBundle(bundle: android.os.Bundle): BundleConvertible
    }
}
