/*
 * Route body for the mod guide route. The four arguments are cast, throwing ClassCastException on
 * a mismatch. ModScreen.showModContent then runs with the activity, the composer and 0.
 */
package main

import androidx.compose.runtime.Composer

import app.onboarding.ModScreen

import navigation.BackStackEntry

import org.landato.sword.MainActivity

import scope.ComposableScope

class ScreenRouteModGuide(val activity: MainActivity) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        (p1 as ComposableScope)
        (p2 as BackStackEntry)
        val composer = p3 as Composer
        (p4 as Int)
        MainActivity.metricsStarted
        ModScreen.showModContent(activity, composer, 0)
        return Unit
    }
}
