// Stand-in for AndroidX Navigation under the other names the files use (navigation.*): aliases of the
// readable stand-in in androidx.navigation.
package navigation

typealias NavController = androidx.navigation.NavHostController
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
typealias Navigator = androidx.navigation.Navigator
