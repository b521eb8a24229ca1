// Stand-in for androidx.exifinterface's ExifInterface (shrunk o4.a_2; served only as AAR) over the
// platform's ExifInterface: c() = the orientation attribute (1, normal, when absent).
package o4

import android.media.ExifInterface
import java.io.InputStream

class a_2(stream: InputStream) {
    private val exif = ExifInterface(stream)

    fun c(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
