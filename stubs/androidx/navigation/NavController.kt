// Stand-in for AndroidX Navigation (androidx.navigation, navigation-compose; served only as AAR): not
// the real library. A NavController keeps a back stack of entries of a graph of routes; navigate pushes
// a route (popping up to a route or id first when asked), popBackStack pops; the back stack is held in a
// state, so a change runs the composition again. NavHost draws the top entry's content, and back pops the stack.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

/** A destination's content: (scope, entry, composer, flags), as the route bodies take it. */
typealias RouteContent = Function4<Any, Any, Any, Any, Any>

typealias NavBackStackEntry = e7.g_2
typealias NavGraph = e7.s_2
typealias NavHostController = e7.v_2

class NavGraphBuilder(var startDestination: String?) {
    val destinations = LinkedHashMap<String, RouteContent>()

    fun composable(route: String, content: RouteContent) {
        destinations[route] = content
    }

    fun build() = NavGraph(startDestination ?: error("No start destination"), destinations)
}

class PopUpToBuilder {
    var inclusive = false
    var saveState = false

    // Shrunk names.
    var a: Boolean
        get() = inclusive
        set(v) { inclusive = v }
    var b: Boolean
        get() = saveState
        set(v) { saveState = v }
}

class NavOptionsBuilder {
    var launchSingleTop = false
    var popUpToRoute: String? = null
    var popUpToId = -1
    var inclusive = false
    var saveState = false

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToRoute = route
        popUpToId = -1
        PopUpToBuilder().apply(popUpToBuilder).let { inclusive = it.inclusive; saveState = it.saveState }
    }

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToId = id
        popUpToRoute = null
        PopUpToBuilder().apply(popUpToBuilder).let { inclusive = it.inclusive; saveState = it.saveState }
    }

    // Shrunk names of the fields.
    var d: Int
        get() = popUpToId
        set(v) { popUpToId = v }
    var e: String?
        get() = popUpToRoute
        set(v) { popUpToRoute = v }
    var f: Boolean
        get() = inclusive
        set(v) { inclusive = v }
    var g: Boolean
        get() = saveState
        set(v) { saveState = v }
}

open class NavController(val context: Context) {
    private var nextId = 1
    private val stack = mutableStateOf<List<NavBackStackEntry>>(emptyList())
    var graph: NavGraph? = null
        set(value) {
            field = value
            if (value != null && stack.value.isEmpty()) push(value.startDestination)
        }

    val currentBackStack: List<NavBackStackEntry> get() = stack.value
    val currentBackStackEntry: NavBackStackEntry? get() = stack.value.lastOrNull()

    private fun push(route: String) {
        stack.value = stack.value + NavBackStackEntry(nextId++, route)
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Unit = {}) {
        val graph = graph ?: error("No graph set")
        require(route in graph.destinations) { "Navigation destination that matches route $route cannot be found in the navigation graph" }
        val options = NavOptionsBuilder().apply(builder)
        var entries = stack.value
        if (options.popUpToRoute != null || options.popUpToId >= 0) {
            val index = if (options.popUpToRoute != null) entries.indexOfLast { it.route == options.popUpToRoute }
            else if (options.popUpToId == 0) 0 else entries.indexOfLast { it.id == options.popUpToId }
            // popUpTo(0) names the graph: everything goes.
            if (options.popUpToId == 0) entries = emptyList()
            else if (index >= 0) entries = entries.subList(0, if (options.inclusive) index else index + 1)
        }
        if (options.launchSingleTop && entries.lastOrNull()?.route == route) {
            stack.value = entries
            return
        }
        stack.value = entries + NavBackStackEntry(nextId++, route)
    }

    fun popBackStack(): Boolean {
        if (stack.value.isEmpty()) return false
        stack.value = stack.value.dropLast(1)
        return stack.value.isNotEmpty()
    }

    fun saveState(): Bundle = Bundle().apply { putStringArray("routes", stack.value.map { it.route }.toTypedArray()) }

    fun restoreState(state: Bundle?) {
        stack.value = state?.getStringArray("routes")?.map { NavBackStackEntry(nextId++, it) } ?: emptyList()
    }

    // Shrunk name: navigate(route, builder) with the builder as a plain Function1.
    fun a(route: String, builder: Function1<*, *>) =
        @Suppress("UNCHECKED_CAST") navigate(route) { (builder as (NavOptionsBuilder) -> Any?)(this) }
}


/** A kind of destination a controller can navigate to; only named here. */
abstract class Navigator

/** Draws the top entry of [navController]'s back stack, building the graph on first use. */
fun NavHost(navController: NavController, startDestination: String?, builder: NavGraphBuilder.() -> Unit, composer: Composer) {
    if (navController.graph == null) navController.graph = NavGraphBuilder(startDestination).apply(builder).build()
    // Back pops the back stack while there is an entry under the top one.
    androidx.activity.compose.BackHandler(navController.currentBackStack.size > 1) { navController.popBackStack() }
    val entry = navController.currentBackStackEntry ?: return
    val content = navController.graph!!.destinations[entry.route] ?: return
    // Each entry keeps its own group, so its remembered values and effects go when it leaves.
    composer.startGroup(entry.id)
    content(androidx.compose.animation.AnimatedContentScope, entry, composer, 0)
    composer.endGroup()
}
