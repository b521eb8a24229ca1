package com.inmobi.media

import org.landato.sword.MainActivity

/**
 * App lambdas that the shrinker merged under one name; kind selects the body.
 * Kind 2: the mod guide's Continue: on to the finish page.
 */
class GuideContinueAction(private val activity: MainActivity, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind != 2) throw IllegalArgumentException("kind $kind")
        activity.navController.navigate(NavRestoreOrGraph.MOD_FINISH)
    }
}
