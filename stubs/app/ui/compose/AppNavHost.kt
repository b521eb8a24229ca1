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

/** NavHost's inner forms that the host's restart lambdas (ScreenLambda, ScreenContentOne/Two/Three) call. */
object ScreenHost {
    /** NavHost(navController, modifier, contentAlignment, enter, exit, popEnter, popExit, sizeTransform) on the controller's graph. */
    @JvmStatic
    fun screen(
        navController: e7.v_2, modifier: g1.f_2?, contentAlignment: g1.a_2?, enterTransition: Function1<*, *>?,
        exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?,
        sizeTransform: Function1<*, *>?, composer: Composer, changed: Int,
    ) = NavHost(navController, null, {}, composer)

    /** NavHost(navController, graph, modifier, contentAlignment, enter, exit, popEnter, popExit). */
    @JvmStatic
    fun screenContent(
        navController: e7.v_2, graph: e7.s_2, modifier: g1.f_2?, contentAlignment: g1.a_2?, enterTransition: Function1<*, *>?,
        exitTransition: Function1<*, *>?, popEnterTransition: Function1<*, *>?, popExitTransition: Function1<*, *>?,
        composer: Composer, changed: Int,
    ) {
        if (navController.graph == null) navController.graph = graph
        NavHost(navController, null, {}, composer)
    }
}

/** The NavController saver's save half (kind 0): the controller's back stack as a Bundle. */
class NavState(val kind: Int) : Function2<SaverScope, NavController, Any?> {
    override fun invoke(scope: SaverScope, controller: NavController): Any? = controller.saveState()
}
