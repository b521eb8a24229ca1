// Stand-in for androidx.savedstate's SavedStateRegistry (served only as AAR) under the readable name
// the library pieces use: its state provider.
package savedstate

import android.os.Bundle

interface StateRegistry {
    fun interface StateProvider {
        fun saveState(): Bundle
    }
}
