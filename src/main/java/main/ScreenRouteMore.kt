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
