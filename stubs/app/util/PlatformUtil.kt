// Stand-in for media3's Util (served only as AAR) under the readable name the media files use: the
// platform SDK level.
package app.util

import android.os.Build

object PlatformUtil {
    @JvmField val SDK_INT: Int = Build.VERSION.SDK_INT
}
