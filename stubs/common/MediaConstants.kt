// Stand-in for media constants of a merged media library (readable name): the platform SDK version.
package common

import android.os.Build

object MediaConstants {
    @JvmField val sdkVersion: Int = Build.VERSION.SDK_INT
}
