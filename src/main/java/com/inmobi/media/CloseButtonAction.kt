package com.inmobi.media

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 3: the subscription page's close button, running the action it wraps.
 */
class CloseButtonAction(private val action: Function0<*>, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 3) throw IllegalArgumentException("kind $kind")
        action()
    }
}
