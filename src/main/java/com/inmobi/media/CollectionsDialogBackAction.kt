package com.inmobi.media

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 1: the collections page's back handler while the subscribe dialog is shown: does nothing.
 */
class CollectionsDialogBackAction(private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 1) throw IllegalArgumentException("kind $kind")
    }
}
