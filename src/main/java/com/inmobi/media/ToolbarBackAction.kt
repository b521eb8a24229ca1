package com.inmobi.media

import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 3: the toolbar's back target, back to the previous screen.
 */
class ToolbarBackAction(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 3) throw IllegalArgumentException("kind $kind")
        activity.navController.popBackStack()
    }
}
