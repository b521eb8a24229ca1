package com.inmobi.media

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1: a mod card's click, running the card's action.
 */
class ModCardClickAction(private val action: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        action()
    }
}
