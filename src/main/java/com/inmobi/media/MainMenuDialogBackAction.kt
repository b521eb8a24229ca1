package com.inmobi.media

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: the main menu's back handler while the subscribe dialog is shown: does nothing.
 */
class MainMenuDialogBackAction(private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 2) throw IllegalArgumentException("kind $kind")
    }
}
