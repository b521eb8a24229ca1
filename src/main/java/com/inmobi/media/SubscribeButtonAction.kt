package com.inmobi.media

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1: the subscription page's subscribe button, running the action it wraps.
 */
class SubscribeButtonAction(private val action: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
        action()
    }
}
