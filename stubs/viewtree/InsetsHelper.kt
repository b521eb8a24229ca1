// Stands for androidx.core's WindowInsetsControllerCompat implementations (Impl35, Impl30, Impl20;
// served only as an AAR): setImmersiveBehavior() lets swiped-in bars hide again, hide(types) hides
// the system bars of the given WindowInsets types.
package viewtree

import android.os.Build
import android.view.View
import android.view.Window

object InsetsHelper {

    abstract class Controller(@JvmField val window: Window, @JvmField val wrapper: ViewWrapper) {
        abstract fun setImmersiveBehavior()
        abstract fun hide(types: Int)
    }

    open class Api30(window: Window, wrapper: ViewWrapper) : Controller(window, wrapper) {
        override fun setImmersiveBehavior() {
            if (Build.VERSION.SDK_INT >= 30) window.insetsController?.systemBarsBehavior =
                android.view.WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        override fun hide(types: Int) {
            if (Build.VERSION.SDK_INT >= 30) window.insetsController?.hide(types)
        }
    }

    class Api35(window: Window, wrapper: ViewWrapper) : Api30(window, wrapper)

    class Base(window: Window, wrapper: ViewWrapper) : Controller(window, wrapper) {
        private var immersive = 0

        @Suppress("DEPRECATION")
        override fun setImmersiveBehavior() {
            immersive = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        @Suppress("DEPRECATION")
        override fun hide(types: Int) {
            // Status bars (1) and navigation bars (2) map to the old visibility flags.
            var flags = 0
            if (types and 1 != 0) flags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN
            if (types and 2 != 0) flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            val decor = wrapper.view
            decor.systemUiVisibility = decor.systemUiVisibility or flags or immersive
        }
    }
}
