package main

import app.onboarding.MainBottomBar
import org.landato.sword.MainActivity

/** Draws the More page (MainBottomBar) for its route (inferred: no route body for it is in the code). */
class ScreenRouteMore(val activity: MainActivity) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        MainBottomBar(activity)
        return Unit
    }
}

/** Draws the collections page (MainScreen2) for its route (inferred, as More). */
class ScreenRouteList(val activity: MainActivity) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        app.onboarding.MainScreen2.Show(activity)
        return Unit
    }
}

/** Draws the mod finish page (showModScreen) for its route (inferred, as More). */
class ScreenRouteModFinish(val activity: MainActivity) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        app.onboarding.showModScreen(activity, p3 as androidx.compose.runtime.Composer, 0)
        return Unit
    }
}

/** Draws the wallpapers pager for its route (inferred, as More). */
class ScreenRouteWallpapers(val activity: MainActivity) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        app.onboarding.WallpapersScreen(activity)
        return Unit
    }
}

/** Draws the skins pager (SkinScreens' ModDownloadScreen) for its route (inferred, as More). */
class ScreenRouteSkins(val activity: MainActivity) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        app.onboarding.ModDownloadScreen(activity)
        return Unit
    }
}
