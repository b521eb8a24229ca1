// Stand-in for AndroidX Navigation under the shrunk names the files use (e7.*), which Java callers
// name too: the back stack entry (g_2), graph (s_2) and host controller (v_2) are declared here; the
// readable names in androidx.navigation are their aliases.
package e7

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.RouteContent

/** NavBackStackEntry. */
class g_2(val id: Int, val route: String, val arguments: Bundle? = null) {
    override fun toString() = "NavBackStackEntry($route)"
}

/** NavGraph. */
class s_2(val startDestination: String, val destinations: Map<String, RouteContent>)

/** NavHostController. */
class v_2(context: Context) : NavController(context)

/** Navigation's back-stack view model, which only a merged-lambda branch creates
 *  (app/navigation/ActionLambda kind 1): a declaration only. */
class k_2

typealias y_2 = androidx.navigation.NavOptionsBuilder
typealias d0_2 = androidx.navigation.PopUpToBuilder

object j_2 {
    /** navigate(route). */
    @JvmStatic
    fun b(navController: NavController, route: String) = navController.navigate(route)
}
