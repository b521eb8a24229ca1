// Stand-in for the shrunk names of AndroidX Navigation that the files call (e7.*): aliases of the
// readable stand-in in androidx.navigation.
package e7

import androidx.navigation.NavController

typealias v_2 = androidx.navigation.NavHostController
typealias g_2 = androidx.navigation.NavBackStackEntry
typealias s_2 = androidx.navigation.NavGraph
typealias y_2 = androidx.navigation.NavOptionsBuilder
typealias d0_2 = androidx.navigation.PopUpToBuilder

object j_2 {
    /** navigate(route). */
    @JvmStatic
    fun b(navController: NavController, route: String) = navController.navigate(route)
}
