package com.inmobi.media

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1: the app-open ad's 7 s timeout ran out: the load screen goes on (runs its continuation).
 */
class AppOpenTimeoutAction(private val target: Any, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        (target as Function0<*>).invoke()
    }
}
