/*
 * Route body for the Subs route. All four arguments are cast, so a mismatch throws
 * ClassCastException. PageContentHelperH.Content then runs with the activity, the composer and 0,
 * and Unit is returned.
 */
package main

import androidx.compose.runtime.Composer

import app.onboarding.PageContentHelperH

import navigation.BackStackEntry

import org.landato.sword.MainActivity

import scope.ComposableScope

class ScreenRouteSubs(val activity: MainActivity) : Function4<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        (p1 as ComposableScope)
        (p2 as BackStackEntry)
        val composer = p3 as Composer
        (p4 as Int)
        MainActivity.metricsStarted
        PageContentHelperH.Content(activity, composer, 0)
        return Unit
    }
}
