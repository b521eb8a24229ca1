// Stand-in for navigation-compose's NavHost and its controller saver under the names
// main/AppContent.kt uses (app.ui.compose.AppNavHost, NavState): thin aliases of androidx.navigation.
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHost

object AppNavHost {
    /** NavHost(navController, startDestination, modifier, contentAlignment, route, enter, exit, builder). */
    @JvmStatic
    fun render(
        navController: NavController, startDestination: String?, modifier: Any?, contentAlignment: Any?,
        route: String?, enterTransition: Any?, exitTransition: Any?, builder: Function1<*, *>, composer: Composer, changed: Int,
    ) = @Suppress("UNCHECKED_CAST") NavHost(navController, startDestination, builder as NavGraphBuilder.() -> Unit, composer)
}

/** The NavController saver's save half (kind 0): the controller's back stack as a Bundle. */
class NavState(val kind: Int) : Function2<SaverScope, NavController, Any?> {
    override fun invoke(scope: SaverScope, controller: NavController): Any? = controller.saveState()
}
