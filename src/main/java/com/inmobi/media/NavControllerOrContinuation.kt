package com.inmobi.media

import android.content.Context
import androidx.navigation.NavHostController

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1 creates the NavController for the given context; kind 2 is the app-open ad's end (closed
 * or failed to show): the load screen's continuation runs.
 */
class NavControllerOrContinuation(private val target: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> NavHostController(target as Context)
        2 -> (target as Function0<*>).invoke()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
